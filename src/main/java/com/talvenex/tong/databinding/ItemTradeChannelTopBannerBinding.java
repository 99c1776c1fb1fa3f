/*
 * Base binding for the item_trade_channel_top_banner layout, exposing an image, title, source and
 * time text views and a divider view, plus a NewsBean variable. A subclass implements setNews,
 * which stores the bean for getNews and fills the views from it. inflate creates a new view tree
 * and bind wraps an existing one. The shorter overloads supply DataBindingUtil's default
 * component.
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

public abstract class ItemTradeChannelTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  /**
   * Typed as a plain View, not a TextView or ImageView, so only its visibility and layout can be
   * changed through this field.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected NewsBean news;

  /**
   * The five views arrive already located by the subclass, in the same order as the fields.
   */
  protected ItemTradeChannelTopBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView title, TextView source, TextView time,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.source = source;
    this.time = time;
    this.divider = divider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemTradeChannelTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeChannelTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the banner view to root; false uses root only for sizing, leaving the
    // add to the caller.
    return (ItemTradeChannelTopBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_channel_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeChannelTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeChannelTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent and must be attached by the caller.
    return (ItemTradeChannelTopBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_channel_top_banner, null, false, component);
  }

  public static ItemTradeChannelTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeChannelTopBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_trade_channel_top_banner, the layout id used to
    // find the binding.
    return (ItemTradeChannelTopBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_channel_top_banner);
  }
}
