/*
 * Shows an AreaCodeBean's name and code in the two TextViews held by the base class. setVariable
 * routes BR.item to setAreaCode, which stores the bean, sets bit 1 and requests a rebind.
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock and writes
 * both texts when either bit is set.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.AreaCodeBean;

/** Binds layout item_area_code: shows the area name and its code. */
public class ItemAreaCodeBindingImpl extends ItemAreaCodeBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * -1 lasts only until the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public ItemAreaCodeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Three slots, none found by id: the root and the two text views passed to the base
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAreaCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    // Tags are cleared on every mapped view, including the root.
    this.codeText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 2, so a pending bit 1 is replaced. Both bits lie inside mask 3, so the next pass
      // writes both texts either way.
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
      // A value that is not an AreaCodeBean throws ClassCastException.
      setAreaCode((AreaCodeBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAreaCode(@androidx.annotation.Nullable AreaCodeBean areaCode) {
    this.areaCode = areaCode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.item, the id setVariable maps to this setter.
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
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock, so a setAreaCode during the pass leaves a bit for the next
      // one.
      mDirtyFlags = 0;
    }
    AreaCodeBean value = this.areaCode;
    CharSequence text0 = null;
    CharSequence text1 = null;
    // Mask 3 covers both bits. After setAreaCode alone the flags are 1, and 1 & 3 = 1, so both
    // texts are written.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean leaves both values null, and both TextViews are still given null.
      if (value != null) {
        text0 = value.getName();
        text1 = value.getCode();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, text0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, text1);
    }
  }
}
