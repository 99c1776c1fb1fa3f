/*
 * Binds one selectable column tab from a ColumnTypeBean. setColumnType stores the bean, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings then reads col_name and isSelect to set the
 * title's text, text colour and background colour and the indicator's visibility. One boolean
 * drives all of the styling: a selected bean gets a white background, black text and a visible
 * indicator, while an unselected or null bean gets color_gray_bg, text_color11 and a hidden
 * indicator. mDirtyFlags is read and cleared under the object's lock, so changes made during a
 * pass are kept for the next one.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemTradeCicyBindingImpl extends ItemTradeCicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept private because the superclass receives no views, and only executeBindings touches the
     * title and the indicator.
     */
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View indicatorView;

    // 0x1: columnType changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemTradeCicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root at index 0, the title at 1 and the
        // indicator at 2, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTradeCicyBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x2 makes the next pass rewrite every view, whatever bean is held.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is handled, and other ids return false.
        if (com.talvenex.tong.BR.item == variableId) {
            // A value that is not a ColumnTypeBean fails this cast with ClassCastException. A null
            // value is accepted and leaves the tab unselected with no text.
            setColumnType((ColumnTypeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColumnType(@Nullable ColumnTypeBean columnType) {
        this.columnType = columnType;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change before the rebind is requested, and the views change
        // only when executeBindings runs.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean columnTypeIsSelect = false;
        int viewIndicatorViewvisibleViewGone = 0;
        int titleViewToColorgetColorFromResourceTitleViewcolor_gray_bgtitleViewblack = 0;
        int titleViewTextColor = 0;
        java.lang.String columnTypeCol_name = null;
        ColumnTypeBean columnType = this.columnType;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, columnTypeIsSelect stays false, so the tab is drawn in its
            // unselected style with null text.
            if (columnType != null) {
                // read columnType.col_name
                columnTypeCol_name = columnType.getCol_name();
                // read columnType.isSelect()
                columnTypeIsSelect = columnType.isSelect();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (columnTypeIsSelect) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }

            // background color from columnType.isSelect()
            titleViewToColorgetColorFromResourceTitleViewcolor_gray_bgtitleViewblack = ViewDataBinding.getColorFromResource(titleView, columnTypeIsSelect ? R.color.white : R.color.color_gray_bg);
            // text color from columnType.isSelect()
            titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, columnTypeIsSelect ? R.color.black : R.color.text_color11);
            // read columnType.isSelect()
            viewIndicatorViewvisibleViewGone = columnTypeIsSelect ? View.VISIBLE : View.GONE;
        }
        // getColorFromResource resolves the colour resources through the title view.
        // Converters.convertColorToDrawable wraps the background colour int in a drawable, because
        // setBackground needs a drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(titleViewToColorgetColorFromResourceTitleViewcolor_gray_bgtitleViewblack));
            TextViewBindingAdapter.setText(this.titleView, columnTypeCol_name);
            this.titleView.setTextColor(titleViewTextColor);
            this.indicatorView.setVisibility(viewIndicatorViewvisibleViewGone);
        }
    }
}
