/*
 * Holds references to a back image, three text views, a password-style edit widget and a custom
 * keyboard, all found once from the inflated tree. Mapping fills a seven-slot array whose slot
 * numbers come from the static id table. The private constructor forwards slots 1 to 6 to the
 * parent and keeps slot 0, a ConstraintLayout, as the root. No data expressions exist, so a
 * binding pass only clears the dirty flag.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.tvPhoneText, 3);
        sViewsWithIds.put(R.id.etVerifyCode, 4);
        sViewsWithIds.put(R.id.tvTimeText, 5);
        sViewsWithIds.put(R.id.custom_key_board, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerificationCodeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The keyboard from slot 6 goes first, and the three TextViews follow in slot order 2, 3,
        // 5; since those three share a type, their positions alone decide which parent field each
        // fills.
        super(bindingComponent, root, 0
            , (com.talvenex.tong.widget.CustomerKeyboard) bindings[6]
            , (com.talvenex.tong.widget.MNPasswordEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 replaces the all-ones start value and marks the whole
                // layout stale. The lock is needed because a plain long write is not guaranteed
                // atomic across threads. requestRebind then schedules executeBindings, and until
                // that runs hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
