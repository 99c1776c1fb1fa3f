package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

/**
 * Shows a ColumnTypeBean's name and code. The name colour follows isSelect(): text_color when
 * selected, text_color11 otherwise.
 */
public class ItemCircleMenuBindingImpl extends ItemCircleMenuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final TextView mCodeText;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then narrows this to the
     * invalidate-all bit 0x2, so the first executeBindings() pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public ItemCircleMenuBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The layout has 3 view slots, bindings[0] to bindings[2]. Slot 2, the code text, is held
        // in this class rather than in the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCircleMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            , (LinearLayout) bindings[0]
                                            , (TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.mCodeText = (TextView) bindings[2];
        this.mCodeText.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setColumnType(@androidx.annotation.Nullable com.talvenex.tong.bean.ColumnTypeBean ColumnType) {
        this.mColumnType = ColumnType;
        // The bit is set under the same lock that executeBindings() uses to read and clear the flags. A set that
        // lands during a pass is then kept for the next pass instead of lost. A null bean is
        // accepted.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it in one locked step. The rest of executeBindings() works only on the
        // local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object columnTypeCode = null;
        java.lang.String columnTypeName = null;
        boolean columnTypeIsSelect = false;
        int NameViewColorAndroidColorTextColorCodeNameTextColor1 = 0;
        com.talvenex.tong.bean.ColumnTypeBean columnType = mColumnType;
        java.lang.String colorCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name and code stay null and isSelect counts as false, so
                // the name is drawn in text_color11.
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeName = columnType.getCol_name();
                    // read columnType.isSelect()
                    columnTypeIsSelect = columnType.isSelect();
                    // read columnType.col_code
                    columnTypeCode = columnType.getCol_code();
                }
            // Bits 0x4 and 0x8 only record which colour branch was taken. Every later test masks
            // with 0x3, so they never gate a view update.
            if((dirtyFlags & 0x3L) != 0) {
                if(columnTypeIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read columnType.isSelect() ? @color/text_color : @color/text_color11
            NameViewColorAndroidColorTextColorCodeNameTextColor1 = ViewDataBinding.getColorFromResource(nameView, columnTypeIsSelect ? R.color.text_color : R.color.text_color11);
            // The code may be any object and is shown through toString(). A null code stays null.
            colorCode = ((columnTypeCode) != null) ? (columnTypeCode.toString()) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCodeText, colorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, columnTypeName);
            this.nameView.setTextColor(NameViewColorAndroidColorTextColorCodeNameTextColor1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // BR.item: columnType
        if (com.talvenex.tong.BR.item == variableId) {
            // A value that is not a ColumnTypeBean throws ClassCastException. Null passes the
            // cast.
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
            // True while any change or invalidate-all bit is still waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so a field change never triggers a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): columnType.isSelect() is false
        flag 3 (0x8L): columnType.isSelect() is true
    flag mapping end*/
}
