/*
 * Fills a column entry from a ColumnTypeBean: the bean's col_icon goes to the ImageView through
 * ViewBindingAdapters.loadImage and its col_name to the title TextView. setColumnType, also
 * reached by setVariable, stores the bean, ORs in dirty bit 0x1 and schedules a rebind.
 * executeBindings swaps the flags to zero under the lock and, if either of its two bits was set,
 * reads both properties and pushes them to the views. invalidateAll at construction sets bit 0x2,
 * so the views are written once with null values when no bean has been set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemIndexColumnBindingImpl extends ItemIndexColumnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views (root, icon, title) are located through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemIndexColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, icon at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIndexColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views receive values, possibly null, without
        // any setter being called.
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
            // Reports pending work until executeBindings zeroes the flags; the field starts with
            // every bit set, so this is true from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.item is handled; any other id returns false and leaves the bean unchanged.
        if (com.talvenex.tong.BR.item == variableId) {
            setColumnType((com.talvenex.tong.bean.ColumnTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColumnType(@Nullable com.talvenex.tong.bean.ColumnTypeBean ColumnType) {
        this.columnType = ColumnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 passed to super), so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.ColumnTypeBean columnType = this.columnType;
        java.lang.String columnTypeColName = null;
        java.lang.String columnTypeColIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, and loadImage and setText then receive
                // null.
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeColName = columnType.getCol_name();
                    // read columnType.col_icon
                    columnTypeColIcon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both views take their values from the single bean read into a local above, so
                // icon and title match even if setColumnType runs during the pass.
                com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.icon, columnTypeColIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, columnTypeColName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): null
    flag mapping end*/
}
