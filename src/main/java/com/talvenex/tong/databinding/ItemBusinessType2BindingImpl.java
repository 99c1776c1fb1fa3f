/*
 * Binds one ColumnTypeBean to a row made of a LinearLayout, an icon ImageView and a name TextView.
 * setColumnType (directly or through setVariable) stores the bean, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears the bits, reads the bean's icon and name, and
 * pushes them into the two views. Every method reads or writes mDirtyFlags only while synchronized
 * on this.
 */
package com.talvenex.tong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemBusinessType2BindingImpl extends ItemBusinessType2Binding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    private final TextView nameText;

    public ItemBusinessType2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 3-slot array from the inflated tree: slot 0 is the root
        // LinearLayout, and slots 1 and 2 are the icon and name views, in the order the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusinessType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass fills both views
        // even if no bean is ever set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setColumnType that races with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.ColumnTypeBean columnTypeJavaLangObjectNull = null;
        java.lang.String columnTypeGetCol_icon = null;
        java.lang.String columnTypeGetCol_name = null;

        columnTypeJavaLangObjectNull = columnType;
        // Mask 0x3 covers the bean bit and the full-rebind bit. For example, after setColumnType
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, so the branch runs. A null bean leaves both
        // strings null, and the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (columnTypeJavaLangObjectNull != null) {
                // read columnType.getCol_icon()
                columnTypeGetCol_icon = columnTypeJavaLangObjectNull.getCol_icon();
                // read columnType.getCol_name()
                columnTypeGetCol_name = columnTypeJavaLangObjectNull.getCol_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.talvenex.tong.utils.ViewBindingAdapters.setNewLikeTypeIcon(this.icon, columnTypeGetCol_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, columnTypeGetCol_name);
        }
    }
    @Override
    public void setColumnType(@androidx.annotation.Nullable ColumnTypeBean ColumnType) {
        this.columnType = ColumnType;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll when both arrive before the next pass.
            mDirtyFlags |= 0x1L;
        }
        // BR.item is the BR id of the bound variable
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.item is accepted; any other id returns false. A value for id BR.item that is not a
        // ColumnTypeBean throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
                setColumnType((ColumnTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are registered
        // and nothing here reacts to a change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): null
    flag mapping end*/
}
