/*
 * Fills the title view of this layout with a channel's col_name. The scroll bar, tab layout and
 * view pager are only located and handed to the parent. setChannelBean, or setVariable with
 * BR.item, records the bean and raises dirty bit 0x1, while invalidateAll raises 0x2. Each of them
 * then requests a rebind. executeBindings swaps the flags for zero inside a synchronized block and
 * writes the text if either bit was set. All reads and writes of mDirtyFlags lock on this, which
 * lets a setter run on one thread while a rebind runs on another.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.widget.CustomScrollBar;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

/** Binds layout mul_item_index_china_city: shows the channel name. */
public class MulItemIndexChinaCityBindingImpl extends MulItemIndexChinaCityBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The value -1 marks the binding dirty from creation. The constructor's invalidateAll then
   * replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public MulItemIndexChinaCityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // No id map is given, so the five slots are filled from binding tags: 0 root, 1 scrollBar, 2
    // tabLayout, 3 viewPager, 4 titleView. The constructor casts depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MulItemIndexChinaCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomScrollBar) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerViewAtViewPager2) bindings[3]
        , (TextView) bindings[4]);
    ((android.view.View) bindings[0]).setTag(null);
    // Clearing these tags before setRootTag keeps the binding tag that setRootTag writes on root.
    // invalidateAll then queues the initial bind.
    this.scrollBar.setTag(null);
    this.tabLayout.setTag(null);
    this.viewPager.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the 0x3
      // test, and the whole title is rebound either way.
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
    // The bean is registered under BR.item even though the setter is named setChannelBean. A
    // wrong-typed non-null value fails in the cast, and other ids return false.
    if (com.talvenex.tong.BR.item == variableId) {
      setChannelBean((NewsChannelBean.ChannelBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChannelBean(@androidx.annotation.Nullable NewsChannelBean.ChannelBean channelBean) {
    this.channelBean = channelBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property-change notice goes out before the rebind is requested, under the same BR.item
    // id.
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
      mDirtyFlags = 0;
    }
    NewsChannelBean.ChannelBean value = this.channelBean;
    CharSequence v0 = null;
    // Example: a bean with col_name "Beijing" sets dirty 0x1, 0x1 & 0x3 is non-zero, and titleView
    // shows "Beijing". A null bean writes null text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getCol_name();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, v0);
    }
  }
}
