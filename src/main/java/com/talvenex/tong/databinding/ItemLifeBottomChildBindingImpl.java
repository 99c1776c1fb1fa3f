/*
 * Binds a NewsBean's title string and display time into two TextViews, and also holds int type and
 * position variables. Each setter stores its value, ORs in its own bit (news 0x1, type 0x2,
 * position 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and
 * clears all flags under the lock but updates the texts only when the news or invalidate bit is
 * set. Type and position are stored and announced to observers without feeding any view.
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
import com.talvenex.tong.bean.NewsBean;

/** Binds layout item_life_bottom_child: shows the news title and time. */
public class ItemLifeBottomChildBindingImpl extends ItemLifeBottomChildBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemLifeBottomChildBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Three slots: root at 0, titleText at 1 and timeText at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemLifeBottomChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 sits above the three variable bits, so a full refresh stays distinct from any single
      // setter's bit.
      mDirtyFlags = 0x8L;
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
    // Each handled id returns true and any other id returns false. type and position are unboxed
    // with an int cast, so a null or non-Integer value throws.
    if (com.talvenex.tong.BR.item == variableId) {
      setNews((NewsBean) variable);
      return true;
    }
    if (com.talvenex.tong.BR.type == variableId) {
      setType((int) variable);
      return true;
    }
    if (com.talvenex.tong.BR.position == variableId) {
      setPosition((int) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNews(@androidx.annotation.Nullable NewsBean news) {
    this.news = news;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  public void setType(@androidx.annotation.Nullable int type) {
    this.type = type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.type);
    super.requestRebind();
  }

  @Override
  public void setPosition(@androidx.annotation.Nullable int position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.position);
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
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    CharSequence v0 = null;
    CharSequence v1 = null;
    // 0x9 is news (0x1) plus invalidate (0x8). A lone setPosition leaves the flags at 0x4, and 0x4
    // & 0x9 = 0, so nothing is rebound. setNews gives 0x1 and refreshes both texts, setting both
    // to null when the bean is null.
    if ((dirtyFlags & 0x9L) != 0) {
      if (value != null) {
        v0 = value.showTitleString();
        v1 = value.showTime();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, v1);
    }
  }
}
