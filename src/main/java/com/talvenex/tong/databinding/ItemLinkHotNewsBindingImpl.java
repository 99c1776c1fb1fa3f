/*
 * Fills a hot-news item's title and count text views from one StraitLinkBean.HotNewsBean.
 * setHotNews stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under the object's lock, then rewrites both
 * texts if either bit is set. The recycler view is held but never bound.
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
import androidx.recyclerview.widget.RecyclerView;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.StraitLinkBean;

/** Binds layout item_link_hot_news: shows the hot column name and its news count. */
public class ItemLinkHotNewsBindingImpl extends ItemLinkHotNewsBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ItemLinkHotNewsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Four slots: the root at 0 and the three child views at 1 to 3. All are found by tag, since
    // no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLinkHotNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
    ((android.view.View) bindings[0]).setTag(null);
    // The tags only served to find views while mapping, so they are cleared.
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops any pending bits, but it still passes the 0x3 mask, so both texts are
      // rewritten.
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
    // Only BR.item is handled. A null value clears both texts, and any other type throws
    // ClassCastException.
    if (com.talvenex.tong.BR.item == variableId) {
      setHotNews((StraitLinkBean.HotNewsBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHotNews(@androidx.annotation.Nullable StraitLinkBean.HotNewsBean hotNews) {
    this.hotNews = hotNews;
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
      dirtyFlags = mDirtyFlags;
      // A setter that runs after this point sets a fresh bit and requests another pass, so its
      // change is not lost.
      mDirtyFlags = 0;
    }
    StraitLinkBean.HotNewsBean value = this.hotNews;
    CharSequence v0 = null;
    CharSequence v1 = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bean both values stay null, so a reused item is cleared.
      if (value != null) {
        v0 = value.getCol_name();
        v1 = String.valueOf(value.getNewsNumber());
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, v1);
    }
  }
}
