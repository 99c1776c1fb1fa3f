/*
 * Binds a ColumnTypeBean to a row holding an icon and a name. The setter and invalidateAll mark
 * dirty bits and request a rebind, and executeBindings reads both fields and hands them to the
 * icon adapter and the text view whenever bit 0x1 or 0x2 is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class LinkTypeBindingImpl extends LinkTypeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;
    @androidx.annotation.NonNull
    private final ImageView mIconView;
    @androidx.annotation.NonNull
    private final TextView mNameView;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LinkTypeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: root 0, icon 1, name 2. No id map is needed because every view here is
        // bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinkTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a row that never gets a column type still binds null values.
        invalidateAll();
    }

    @Override
    public void setColumnType(@androidx.annotation.Nullable com.talvenex.tong.bean.ColumnTypeBean ColumnType) {
        this.mColumnType = ColumnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item, the same id that setVariable routes to this setter.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so bits set while views are updating
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String columnTypeCol_name = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = mColumnType;
        java.lang.String columnTypeCol_icon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null column type sends null for both the icon and the name.
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeCol_name = columnType.getCol_name();
                    // read columnType.col_icon
                    columnTypeCol_icon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the icon string reaches the adapter, not the bean itself.
            ViewBindingAdapters.setNewLikeTypeIcon(this.mIconView, columnTypeCol_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, columnTypeCol_name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // BR.item: columnType
        if (com.talvenex.tong.BR.item == variableId) {
            // Any value that is not a ColumnTypeBean fails this cast.
            setColumnType((ColumnTypeBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, not ORs, the pending bits; 0x2 alone is enough for the full update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given zero local fields, so there is nothing observed and every
        // change report is declined.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
