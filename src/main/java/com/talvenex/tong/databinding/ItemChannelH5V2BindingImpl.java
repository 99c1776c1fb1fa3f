/*
 * Binds one channel entry to an item row: the channel's name goes into titleView, and its icon URL
 * is passed to ViewBindingAdapters.loadImage for imageView. Setters set dirty bits under the
 * object's lock and request a rebind. executeBindings takes and clears those bits, then writes the
 * views when the channel changed or a full refresh is pending. The position is stored and marked
 * dirty but drives no view update here.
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
import com.talvenex.tong.bean.NewsChannelBean;

/** Binds layout item_channel_h5_v2: shows the channel name and icon. */
public class ItemChannelH5V2BindingImpl extends ItemChannelH5V2Binding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 position, 0x2 channel, 0x4 full refresh. The -1 start keeps hasPendingBindings true
   * until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemChannelH5V2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Five slots, indexes 0 to 4, which must match the casts in the private constructor; slot 0 is
    // the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemChannelH5V2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    ((android.view.View) bindings[0]).setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.badgeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes the 0x6 test in executeBindings, so the first pass writes both views even
      // before setChannel is called.
      mDirtyFlags = 0x4L;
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
    if (com.talvenex.tong.BR.position == variableId) {
      // The value is unboxed to int, so it must be an Integer; null throws NullPointerException.
      setPosition((int) variable);
      return true;
    }
    if (com.talvenex.tong.BR.item == variableId) {
      setChannel((NewsChannelBean.ChannelBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPosition(@androidx.annotation.Nullable int position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.position);
    super.requestRebind();
  }

  @Override
  public void setChannel(@androidx.annotation.Nullable NewsChannelBean.ChannelBean channel) {
    this.channel = channel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    NewsChannelBean.ChannelBean value = this.channel;
    CharSequence v0 = null;
    String v1 = null;
    // 0x6 means a new channel or a full refresh; a position change alone (0x1) rewrites nothing. A
    // null channel passes null, which clears the title and calls loadImage with null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (value != null) {
        v0 = value.getCol_name();
        v1 = value.getCol_icon();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, v0);
      com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.imageView, v1);
    }
  }
}
