/*
 * Binds one NewsBean's title text into the single TextView of an item row. setNews and
 * invalidateAll set bit 0x1 or 0x2 of mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and, when either is set,
 * writes showTitleString() to the text view.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/** Binds layout item_city_section_news1: shows the news title. */
public class ItemCitySectionNews1BindingImpl extends ItemCitySectionNews1Binding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView1;

  /**
   * Starts with every bit set, and the constructor's invalidateAll() narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemCitySectionNews1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Two view slots: 0 is the root and 1 is the title TextView. No view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCitySectionNews1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((android.view.View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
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
      // A value that is not a NewsBean throws ClassCastException. Null passes the cast and later
      // clears the title.
      setNews((NewsBean) variable);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen in one locked step, so a setNews during this pass sets a bit that
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    CharSequence v = null;
    // Bit 0x1 means news changed and 0x2 means invalidate all. Either one rewrites the title, and
    // null news gives null text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v = value.showTitleString();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, v);
    }
  }
}
