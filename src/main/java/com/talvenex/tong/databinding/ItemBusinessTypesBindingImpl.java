/*
 * Binds one ColumnTypeBean to a row holding an icon and a name. It follows the same cycle as the
 * other item bindings: a setter stores the bean and raises a dirty bit, requestRebind schedules a
 * pass, and executeBindings snapshots and clears the bits under the object lock before writing the
 * views. The dirtyFlags field is the only shared mutable state, and every access to it is
 * synchronized on this.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemBusinessTypesBindingImpl extends ItemBusinessTypesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvName;

    public ItemBusinessTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 matches the three views read in the private constructor: root at 0, icon at
        // 1, name at 2. Both static tables are null because no view has an id-only entry and
        // nothing is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusinessTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both views even when mColumnType is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any earlier bits, which is harmless because 0x2
            // alone already forces every view to be written.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only accepted id; others return false without touching mColumnType.
        if (com.talvenex.tong.BR.item == variableId) {
            setColumnType((ColumnTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColumnType(@Nullable ColumnTypeBean ColumnType) {
        this.mColumnType = ColumnType;
        synchronized(this) {
            // Sets bit 0x1. Because of the OR, a pending 0x2 survives until executeBindings clears
            // it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy shadows the field, so the checks below test only the snapshot taken
            // here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String columnTypeColName = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = mColumnType;
        java.lang.String columnTypeColIcon = null;

        // Runs for bit 0x1 or 0x2. With a null bean, both strings stay null and are still handed
        // to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeColName = columnType.getCol_name();
                    // read columnType.col_icon
                    columnTypeColIcon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.setNewLikeTypeIcon(this.ivIcon, columnTypeColIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, columnTypeColName);
        }
    }
    // bit 0x1: columnType changed, bit 0x2: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
