/*
 * Binds an item row to a ColumnTypeBean: the icon value goes to the project's setNewLikeTypeIcon
 * adapter and the name goes into a TextView. Setting the bean, directly or through setVariable
 * with BR.item, raises bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock. If either bit is set, it reads both strings from the
 * bean and pushes them to the two views. Nothing inside the bean is observed, so edits to its
 * fields appear only after it is set again or the binding is invalidated.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemLinkTypesBindingImpl extends ItemLinkTypesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView labelText;

    public ItemLinkTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root LinearLayout at 0, the image at 1 and the label at 2, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setColumnType(@Nullable ColumnTypeBean columnType) {
        this.columnType = columnType;
        synchronized (this) {
            // Only the dirty bit is guarded; the bean field is written outside the lock just
            // before it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a set that arrives mid-pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String colIcon = null;
        java.lang.String colName = null;
        ColumnTypeBean columnType = this.columnType;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves both strings null, so the label gets null text and the icon
            // adapter receives null.
            if (columnType != null) {
                // read columnType.col_icon
                colIcon = columnType.getCol_icon();
                // read columnType.col_name
                colName = columnType.getCol_name();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.setNewLikeTypeIcon(this.imageView, colIcon);
            TextViewBindingAdapter.setText(this.labelText, colName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only accepted variable id; anything else returns false and is ignored.
        if (com.talvenex.tong.BR.item == variableId) {
            // A non-null object of another type passed with BR.item throws ClassCastException
            // here.
            setColumnType((ColumnTypeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. That is enough, because bits 0x1 and 0x2 lead to
            // the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ItemLinkTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Runs the first pass even with no bean set, clearing the label and passing null to the
        // icon adapter.
        invalidateAll();
    }
}
