/*
 * Binds a topic row whose image and title come from a ColumnTypeBean, set through setColumnType or
 * through setVariable with BR.item. Setters and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and, when
 * bit 0x1 or 0x2 is set, pushes the bean's icon and name into the views. A null bean writes null
 * to both views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemNewTopicBindingImpl extends ItemNewTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // runtime flag
    private long mDirtyFlags = -1;
    public ItemNewTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so the three slots (root, icon, title) are found from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tag used to locate the view during mapping is cleared once the reference is held.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright is enough because executeBindings rebinds every view when
                // either bit in 0x3 is set.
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
        // Only id BR.item is handled and it routes to setColumnType; a value of another type fails the
        // cast. Other ids return false.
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
        // The field is written before the flag so the next executeBindings reads the new bean. The
        // OR adds bit 0x1 to any bits already pending rather than replacing them.
        this.columnType = ColumnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while views are being
            // written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String columnTypeColName = null;
        java.lang.String columnTypeColIcon = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = this.columnType;

        if ((dirtyFlags & 0x3L) != 0) {
                if (columnType != null) {
                    // read columnType.colName
                    columnTypeColName = columnType.getCol_name();
                    // read columnType.colIcon
                    columnTypeColIcon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a bean with col_name "A" sets the title text to "A" and passes its
            // col_icon value and a radius of 10f to ViewBindingAdapters.loadImageWithRadius.
            ViewBindingAdapters.loadImageWithRadius(this.iconImage, columnTypeColIcon, 10f);
            TextViewBindingAdapter.setText(this.titleText, columnTypeColName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
