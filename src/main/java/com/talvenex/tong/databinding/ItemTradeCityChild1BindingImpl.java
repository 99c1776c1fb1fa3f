/*
 * Loads a ColumnTypeBean's icon path into a single ImageView. setColumnType, also reached through
 * setVariable with BR.item, stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock. When either
 * bit is set, it reads col_icon and passes it to ViewBindingAdapters.loadImage, or passes null
 * when there is no bean.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

/** Binds layout item_trade_city_child1: shows the column picture. */
public class ItemTradeCityChild1BindingImpl extends ItemTradeCityChild1Binding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemTradeCityChild1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Two slots: the root at 0 and the image at 1. Both maps are null, so no view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTradeCityChild1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]);
    ((android.view.View) bindings[0]).setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the starting -1. A pending 0x1 is absorbed, since the 0x3 mask treats both bits
      // alike.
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
      // A non-ColumnTypeBean throws ClassCastException. Null is accepted and later yields a null
      // icon path.
      setColumnType((ColumnTypeBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setColumnType(@androidx.annotation.Nullable ColumnTypeBean columnType) {
    this.columnType = columnType;
    // Uses the same lock that executeBindings uses to copy and clear, so a bit set during a pass
    // survives for the next one.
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
      // Copy then clear. A setter running mid-pass sets a fresh bit and requests another pass, so
      // its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColumnTypeBean value = this.columnType;
    String v0 = null;
    // 0x3 matches both the setter bit and the full-rebind bit. After construction the flags are
    // 0x2, 0x2 & 0x3 = 2, so the image is loaded.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getCol_icon();
      }
      // Runs even when v0 is null, so a reused view is handed the null path rather than keeping
      // the old picture's path.
      com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.image, v0);
    }
  }
}
