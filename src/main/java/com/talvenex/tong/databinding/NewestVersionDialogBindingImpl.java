/*
 * Binds a single String into a dialog layout with a ConstraintLayout root. setContent stores the
 * string and requests a rebind, and executeBindings formats it into R.string.newest_version and
 * puts the result in tvUpdate. mDirtyFlags, guarded by synchronized(this), records whether the
 * content changed (0x1) or everything was invalidated (0x2). executeBindings reads and clears the
 * flags, and writes the text only when one of those two bits was set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class NewestVersionDialogBindingImpl extends NewestVersionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvConfirm is found by id, into slot 2; slot 0 (the root) and slot 1 (tvUpdate) are
     * found through their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public NewestVersionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, for slots 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewestVersionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvConfirm and tvUpdate go to the superclass in that order, taken from slots 2 and 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and requests the first rebind, so tvUpdate is filled even
        // before setContent is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.content (content) is handled. Other ids return false.
        if (com.talvenex.tong.BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContent(@Nullable java.lang.String content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mContent is read after the lock is released, so a setContent that arrives now may
        // already show here; its 0x1 bit still schedules another pass.
        java.lang.String content = mContent;
        java.lang.String tvUpdateAndroidStringNewestVersionContent = null;

        // The string resource receives content as its only format argument, so the resource's
        // placeholders have to match this single argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // read tvUpdate.getResources().getString(R.string.newest_version, content)
                tvUpdateAndroidStringNewestVersionContent = tvUpdate.getResources().getString(R.string.newest_version, content);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The formatted text is written whenever bit 0x1 or 0x2 was set in the snapshot, so an
            // invalidateAll alone still rewrites tvUpdate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdate, tvUpdateAndroidStringNewestVersionContent);
        }
    }
}
