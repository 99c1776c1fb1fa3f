/*
 * Holds the views of a layout with a banner and a RecyclerView and binds no data to them. The
 * constructor maps three views, hands the banner and the list to the superclass and sets the
 * single dirty bit. executeBindings only clears that bit, so hasPendingBindings turns false after
 * the first pass.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemTradeSecondLayoutBindingImpl extends ItemTradeSecondLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The banner and the recycler are found by id and land at indexes 1 and 2, which the
        // private constructor casts to Banner and RecyclerView.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemTradeSecondLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Three slots: 0 for the LinearLayout root, 1 and 2 for the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the bit reset has an effect here; with no variables there is nothing to write
            // to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports true for every id and never stores the value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // This layout declares no variables.
        return true;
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
                // Only one dirty bit exists in this binding, 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ItemTradeSecondLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets that one bit so a rebind is requested at least once after construction.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
