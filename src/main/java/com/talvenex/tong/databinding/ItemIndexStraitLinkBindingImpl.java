/*
 * Holds a root LinearLayout and a RecyclerView for a row that binds no variables. executeBindings
 * only clears the dirty flag, and setVariable accepts any id without storing anything.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public class ItemIndexStraitLinkBindingImpl extends ItemIndexStraitLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.itemRecycler to slot 1, so mapBindings places that view at index 1 by its id
        // rather than by a binding tag.
        sViewsWithIds.put(R.id.itemRecycler, 1);
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flag that makes hasPendingBindings return
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemIndexStraitLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIndexStraitLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root layout, is kept here; slot 1, the RecyclerView, goes to the parent
        // constructor.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and ignores the value, so a caller never learns that an id
            // is unknown.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): null
// end
