/*
 * Concrete data binding for an update dialog whose LinearLayout root holds two images, a
 * NumberProgressBar and four text views, with no variables. mapBindings fills an eight-slot array
 * using sViewsWithIds, and the private constructor hands the views to the superclass by index. As
 * in the other generated bindings, the dirty flag only covers the initial rebind scheduled by the
 * constructor, and executeBindings merely clears it.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

/**
 * Views go to the superclass in id-name order (imageView1, ivImage, progressBar, textView1, textView2,
 * textView3, textView4), not slot order.
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids take slots 1 to 7 and the root takes slot 0, giving the 8 entries passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvUpdate, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.npb, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so a rebind counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives the views sorted by id name (ivClose, ivImage, npb, tvCancel,
     * tvContent, tvTitle, tvUpdate), so the array indexes run 7, 1, 6, 5, 3, 2, 4; for example,
     * tvCancel is the fourth argument and comes from bindings[5].
     */
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot given to that id above; for example imageView1 is slot 7,
        // not 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.talvenex.tong.widget.NumberProgressBar) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the one rebind this binding ever needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables: nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view property is written.
            mDirtyFlags = 0x0L;
        }
    }
}
