/*
 * Binds a list item that shows a column's icon and name from a ColumnTypeBean. setColumnType
 * stores the bean, sets bit 0x1 and requests a rebind. executeBindings takes the flags, and when
 * either the bean bit or the full-invalidate bit is set it reads the name and icon address from
 * the bean. It then passes those values to the title text and to the icon loader. A null bean
 * leaves both values null, and those nulls are still sent to the views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemTopicNormalBindingImpl extends ItemTopicNormalBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. The three slots (root, icon and title) are all read by index in
     * the constructor.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so the item reads as pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTopicNormalBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setColumnType(@androidx.annotation.Nullable ColumnTypeBean columnType) {

        // The bean is stored before the dirty bit is set, and the next pass reads it from this
        // field.
        this.mColumnType = columnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.item is the same id that setVariable accepts for columnType.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The locals start null, so a null bean reaches the adapters as null text and a null image
        // address.
        java.lang.String col_nameColumnTypecol_name = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = this.mColumnType;
        java.lang.String colIconUrl = null;

        // Mask 0x3 covers a new bean (0x1) and invalidateAll (0x2). Either one re-reads both
        // values from the current bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (columnType != null) {
                    // read columnType.col_name
                    col_nameColumnTypecol_name = columnType.getCol_name();
                    // read columnType.col_icon
                    colIconUrl = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadFullImage receives the icon view and the possibly null address as they stand.
            ViewBindingAdapters.loadFullImage(this.icon, colIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, col_nameColumnTypecol_name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The bean is registered under BR.item, so an adapter setting variables generically must
        // use that id.
        if (com.talvenex.tong.BR.item == variableId) {
            setColumnType((com.talvenex.tong.bean.ColumnTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
                // Assigning 0x2 replaces any pending 0x1, since a full pass rebinds the bean
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemTopicNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Slot 1 is the icon ImageView and slot 2 the title TextView, in the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // setRootTag links the binding to its root before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): null
    flag mapping end*/
}
