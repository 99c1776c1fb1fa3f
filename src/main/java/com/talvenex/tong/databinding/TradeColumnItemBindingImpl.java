/*
 * Data binding for a column-type list item: it puts a ColumnTypeBean's name into a TextView and
 * its icon into an ImageView through ViewBindingAdapters.loadFullImage. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object's lock and, if a relevant bit was set, writes both views. The three views arrive from
 * mapBindings as an array indexed in layout order.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class TradeColumnItemBindingImpl extends TradeColumnItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView imageIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textName;

    /**
     * Bit 0x1 means the column type changed, and bit 0x2 means everything was invalidated.
     * Starting at -1L sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public TradeColumnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TradeColumnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageIcon = (ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind, so the views are written even
        // if setColumnType is never called.
        invalidateAll();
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
            // This assigns rather than ORs. Bit 0x2 alone already passes the 0x3 mask in
            // executeBindings, so earlier bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColumnType(@Nullable ColumnTypeBean columnType) {
        this.mColumnType = columnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under BR.item, the same id setVariable accepts, so the layout
        // variable is named item even though the setter says column type.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (com.talvenex.tong.BR.item == variableId) {
            setColumnType((ColumnTypeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock. A setColumnType call arriving after this
        // point sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String col_icon = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = this.mColumnType;
        java.lang.String columnTypeColName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, so the image adapter receives null and
                // the text is set to null rather than keeping the previous values.
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeColName = columnType.getCol_name();
                    // read columnType.col_icon
                    col_icon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadFullImage(this.imageIcon, col_icon);
            TextViewBindingAdapter.setText(this.textName, columnTypeColName);
        }
    }
}
