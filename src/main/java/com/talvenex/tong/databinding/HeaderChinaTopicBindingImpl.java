/*
 * Shows a ColumnTypeBean in a header. Its icon string is loaded into the image view through
 * ViewBindingAdapters.loadFullImage, and its keyword goes into the text view. The bean is set
 * through setColumnType, or through setVariable with BR.item; either way bit 0x1 is marked dirty
 * and a rebind is requested. executeBindings then takes and clears the flags under a lock and
 * writes both views. The layout has no includes and no id-mapped views, so mapBindings fills its
 * three slots from tags only.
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
import com.talvenex.tong.utils.ViewBindingAdapters;

public class HeaderChinaTopicBindingImpl extends HeaderChinaTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Bit 0x1 tracks the bean and 0x2 a full invalidation. The -1 start value keeps the binding
     * pending until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    public HeaderChinaTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderChinaTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.item is the same id reported by notifyPropertyChanged in setColumnType. Any other id is
        // refused with false.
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
            // Example: after construction the flags are 2. Setting a bean ORs in 1 to give 3, and
            // either bit passes the 0x3 test in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing is tracked
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String columnTypeCol_icon = null;
        // Read once into a local, so both getters below use the same bean even if setColumnType
        // runs during the pass.
        ColumnTypeBean columnType = this.columnType;
        String columnTypeCol_keyword = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and the adapters receive them as null.
                if (columnType != null) {
                    // read columnType.col_icon
                    columnTypeCol_icon = columnType.getCol_icon();
                    // read columnType.col_keyword
                    columnTypeCol_keyword = columnType.getCol_keyword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadFullImage(this.image, columnTypeCol_icon);
            TextViewBindingAdapter.setText(this.text, columnTypeCol_keyword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): null
    flag mapping end*/
}
