/*
 * Gives typed access to the item_channel_top_link_banner layout: an image, title, date and source
 * text, a divider, and a bindable NewsBean. A subclass locates the views and passes them to the
 * constructor, which stores each one once. The static inflate and bind methods all reach
 * inflateInternal or bind with that layout id, taking DataBindingUtil's default component when
 * none is given.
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
import com.talvenex.tong.bean.NewsBean;

public abstract class ChannelTopLinkBannerItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a reference read once stays valid
   * for the binding's lifetime.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final View divider;

  /**
   * Backs getNewsBean; null until assigned.
   */
  @Bindable
  protected NewsBean newsBean;

  protected ChannelTopLinkBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView dateText, TextView sourceText, View divider) {
    // Java requires the base constructor first; it receives the root view and the count of
    // observed local fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.divider = divider;
  }

  @NonNull
  public static ChannelTopLinkBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelTopLinkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the new
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelTopLinkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_top_link_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelTopLinkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_top_link_banner, null, false, component);
  }

  public static ChannelTopLinkBannerItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_channel_top_link_banner rather than building a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelTopLinkBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelTopLinkBannerItemBinding)ViewDataBinding.bind(component, view, R.layout.item_channel_top_link_banner);
  }

  @Nullable
  public NewsBean getNewsBean() {
    return newsBean;
  }

  /**
   * Abstract, so a subclass decides how a new NewsBean is applied; null is accepted.
   */
  public abstract void setNewsBean(@Nullable NewsBean newsBean);
}
