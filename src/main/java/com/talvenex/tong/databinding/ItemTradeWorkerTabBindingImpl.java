/*
 * Binds a ColumnTypeBean to a tab item: its col_name is shown in a single TextView, and that view
 * is coloured by the bean's selected state. setColumnType stores the bean, marks bit 0x1 and
 * requests a rebind, and invalidateAll marks bit 0x2. executeBindings swaps the flags out under
 * the lock. If either bit is set, it resolves both colours from resources and then applies the
 * background, the text and the text colour together.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public class ItemTradeWorkerTabBindingImpl extends ItemTradeWorkerTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView nameView;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No view is found by id. mapBindings, given a count of 2, puts the root in slot 0 and the
    // tagged name TextView in slot 1, and this subclass keeps that TextView privately instead of
    // passing it to the base constructor.
    sViewsWithIds = null;
  }

  public ItemTradeWorkerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTradeWorkerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setColumnType(@Nullable ColumnTypeBean columnType) {
    this.mColumnType = columnType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    ColumnTypeBean columnType = this.mColumnType;
    String columnTypeColName = null;
    boolean columnTypeIsSelect = false;
    int backgroundColor = 0;
    int textColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves the name null and the selected flag false, so the tab is drawn in the
        // unselected colours with no text.
        if (columnType != null) {
            // read columnType.colName
            columnTypeColName = columnType.getCol_name();
            // read columnType.isSelect()
            columnTypeIsSelect = columnType.isSelect();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(columnTypeIsSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

        // a selected tab is black with white text, otherwise white with the normal text color
        backgroundColor = columnTypeIsSelect ? ViewDataBinding.getColorFromResource(nameView, R.color.black)
            : ViewDataBinding.getColorFromResource(nameView, com.android.base.R.color.colorWhite);
        textColor = columnTypeIsSelect ? ViewDataBinding.getColorFromResource(nameView, com.android.base.R.color.colorWhite)
            : ViewDataBinding.getColorFromResource(nameView, R.color.text_color);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // convertColorToDrawable wraps the int colour in a drawable for setBackground. All three
        // setters run in the same pass, so the background and the text colour always come from one
        // reading of isSelect().
        ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(backgroundColor));
        TextViewBindingAdapter.setText(this.nameView, columnTypeColName);
        this.nameView.setTextColor(textColor);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.talvenex.tong.BR.item == variableId) {
      // Id BR.item routes to setColumnType; that setter marks 0x1 and requests a rebind.
      setColumnType((ColumnTypeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
    return false;
  }
}
