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
public class ColumnSelectItemBinding extends ItemCircleMenuBinding {

    @b.o0_2
    private static final ViewDataBinding.i_2 sIncludes = null;
    @b.o0_2
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @b.m0_2
    private final TextView mCodeText;

    /**
     * Starts with every bit set. The constructor's z0() call then narrows this to the
     * invalidate-all bit 0x2, so the first m() pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public ColumnSelectItemBinding(@b.o0_2 androidx.databinding.l_2 bindingComponent, @b.m0_2 View root) {
        // The layout has 3 view slots, bindings[0] to bindings[2]. Slot 2, the code text, is held
        // in this class rather than in the parent.
        this(bindingComponent, root, ViewDataBinding.C0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColumnSelectItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            , (LinearLayout) bindings[0]
                                            , (TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.mCodeText = (TextView) bindings[2];
        this.mCodeText.setTag(null);
        this.nameView.setTag(null);
        d1(root);
        z0();
    }

    @Override
    public void setColumnType(@b.o0_2 com.talvenex.tong.bean.ColumnTypeBean ColumnType) {
        this.mColumnType = ColumnType;
        // The bit is set under the same lock that m() uses to read and clear the flags. A set that
        // lands during a pass is then kept for the next pass instead of lost. A null bean is
        // accepted.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.R0();
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it in one locked step. The rest of m() works only on the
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
            NameViewColorAndroidColorTextColorCodeNameTextColor1 = ViewDataBinding.a0(nameView, columnTypeIsSelect ? R.color.text_color : R.color.text_color11);
            // The code may be any object and is shown through toString(). A null code stays null.
            colorCode = ((columnTypeCode) != null) ? (columnTypeCode.toString()) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.f0_2.A(this.mCodeText, colorCode);
            androidx.databinding.adapters.f0_2.A(this.nameView, columnTypeName);
            this.nameView.setTextColor(NameViewColorAndroidColorTextColorCodeNameTextColor1);
        }
    }

    @Override
    public boolean w1(int variableId, @b.o0_2 Object variable) {
        boolean variableSet;
        // 4: columnType
        if (4 == variableId) {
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
    public boolean x0() {
        synchronized(this) {
            // True while any change or invalidate-all bit is still waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void z0() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        R0();
    }

    @Override
    protected boolean E0(int localFieldId, Object object, int fieldId) {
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
