/*
 * Binds the main screen layout and wires one click listener to its tab texts and centre icon.
 * Views found by id take slots 6 to 8, the five tagged views take slots 1 to 5, and the root takes
 * slot 0. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock and, when bit 0x1 or the
 * full-rebind bit 0x2 is set, gives the same listener to all five views.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.talvenex.tong.R;

public class ActivityMainV2BindingImpl extends ActivityMainV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMainV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags of the five views that mapBindings located by tag, which are slots 1 to
        // 5.
        this.ivCenter.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCulture.setTag(null);
        this.tvHome.setTag(null);
        this.tvLife.setTag(null);
        this.tvMy.setTag(null);
        setRootTag(root);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 records a listener change; OR keeps a pending 0x2 full rebind from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // BR.clickListener is the same variable id that setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and then reset under the lock, so a setClickListener that runs
            // during this pass sets its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // listener changed or full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 = 0x2, so the
            // views receive mClickListener even if it is still null.
            this.ivCenter.setOnClickListener(clickListener);
            this.tvCulture.setOnClickListener(clickListener);
            this.tvHome.setOnClickListener(clickListener);
            this.tvLife.setOnClickListener(clickListener);
            this.tvMy.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted. Any other id returns false, and a value that is
        // not an OnClickListener fails the cast for this id.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
