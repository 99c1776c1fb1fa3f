package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

/**
 * Shows a ColumnTypeBean's icon and name. All three views are held in this class, and the parent
 * constructor receives none.
 */
public class ColumnIconItemBinding extends LinkTypeBinding {

    @b.o0_2
    private static final ViewDataBinding.i_2 sIncludes = null;
    @b.o0_2
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @b.m0_2
    private final android.widget.LinearLayout mRoot;
    @b.m0_2
    private final ImageView mIconView;
    @b.m0_2
    private final TextView mNameView;

    private long mDirtyFlags = -1L;

    public ColumnIconItemBinding(@b.o0_2 androidx.databinding.l_2 bindingComponent, @b.m0_2 View root) {
        // The layout has 3 view slots: root 0, icon 1, name 2.
        this(bindingComponent, root, ViewDataBinding.C0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColumnIconItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag(null);
        d1(root);
        z0();
    }

    @Override
    public void setColumnType(@b.o0_2 com.talvenex.tong.bean.ColumnTypeBean ColumnType) {
        this.mColumnType = ColumnType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.R0();
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String columnTypeCol_name = null;
        com.talvenex.tong.bean.ColumnTypeBean columnType = mColumnType;
        java.lang.String columnTypeCol_icon = null;

        // 0x3 means the bean changed or invalidate-all. Both views are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both values stay null. They are still passed on, so the views
                // are rebound with null.
                if (columnType != null) {
                    // read columnType.col_name
                    columnTypeCol_name = columnType.getCol_name();
                    // read columnType.col_icon
                    columnTypeCol_icon = columnType.getCol_icon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through setNewLikeTypeIcon, not the loadFullImage call used by other
            // rows.
            ViewBindingAdapters.setNewLikeTypeIcon(this.mIconView, columnTypeCol_icon);
            androidx.databinding.adapters.f0_2.A(this.mNameView, columnTypeCol_name);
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
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void z0() {
        synchronized(this) {
            // Replaces any pending bits with invalidate-all only.
            mDirtyFlags = 0x2L;
        }
        R0();
    }

    @Override
    protected boolean E0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): columnType
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
