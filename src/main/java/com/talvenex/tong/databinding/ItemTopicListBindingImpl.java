/*
 * Binds a list row's image and title to a ColumnTypeBean, given through setColumnType or through
 * setVariable with BR.item. The setter sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings clears the bits under the lock. When either bit was set (mask 0x3), it
 * loads col_icon into the image with a radius of 10 and writes col_name to the title.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemTopicListBindingImpl extends ItemTopicListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, every view is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public ItemTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, image at 1, title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private ItemTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit, inside the 0x3 mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; a value that is not a ColumnTypeBean makes the cast throw
        // ClassCastException.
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
        this.columnType = ColumnType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setColumnType call during the pass
        // sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColumnTypeBean columnType = this.columnType;
        String columnTypeColICon = null;
        String columnTypeColName = null;

        // For example, after only setColumnType the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // both views refresh. A null bean leaves both strings null, clearing the title and passing
        // a null url to the image loader.
        if ((dirtyFlags & 0x3L) != 0) {
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeColName = columnType.getCol_name();
                    // read columnType.col_icon
                    columnTypeColICon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon goes through the app's loadImageWithRadius adapter with a radius of 10f.
            com.talvenex.tong.utils.ViewBindingAdapters.loadImageWithRadius(this.imageView, columnTypeColICon, 10f);
            TextViewBindingAdapter.setText(this.titleView, columnTypeColName);
        }
    }
}
