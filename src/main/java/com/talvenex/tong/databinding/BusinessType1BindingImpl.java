/*
 * Fills an item's name text and icon from a ColumnTypeBean. setColumnType, or setVariable with
 * BR.item, stores the bean, sets dirty bit 0x1 and requests a rebind. invalidateAll replaces the
 * flags with 0x2. executeBindings later takes and clears the flags under the lock, and when either
 * bit is set it writes the bean's values to both views.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

/** Binds layout item_business_type1: shows the column name and icon. */
public class BusinessType1BindingImpl extends BusinessType1Binding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set. The constructor's invalidateAll overwrites it with 0x2, so the first
   * pass updates the views even before any bean is set.
   */
  private long mDirtyFlags = -1L;

  public BusinessType1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // With no id map, all three slots come from layout tags: slot 0 is the root, 1 the icon and 2
    // the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BusinessType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    this.typeIcon.setTag(null);
    this.typeName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    if (com.talvenex.tong.BR.item == variableId) {
      // A value of another type fails here with ClassCastException. null is accepted and clears
      // the views on the next pass.
      setColumnType((ColumnTypeBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setColumnType(@androidx.annotation.Nullable ColumnTypeBean columnType) {
    this.columnType = columnType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setter that runs during this pass
      // marks its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColumnTypeBean value = this.columnType;
    CharSequence v0 = null;
    String v1 = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bean both values stay null, so the name text is cleared and loadImage receives
      // null.
      if (value != null) {
        v0 = value.getCol_name();
        v1 = value.getCol_icon();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, v0);
      com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.typeIcon, v1);
    }
  }
}
