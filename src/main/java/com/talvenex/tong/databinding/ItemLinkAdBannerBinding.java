/*
 * Declares the binding for item_link_ad_banner, which exposes a single ImageView and one bindable
 * NewsBean. Static factories inflate R.layout.item_link_ad_banner or bind an existing view of it,
 * defaulting the component to DataBindingUtil's. setNews is implemented by the concrete subclass,
 * and getNews returns whatever that setter stored.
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
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemLinkAdBannerBinding extends ViewDataBinding {
  /**
   * This is the same NewsBean type that ItemChannelFirstBigImageBinding takes, so one bean can
   * feed either layout.
   */
  @Bindable
  protected NewsBean news;

  @NonNull
  public final ImageView image;

  protected ItemLinkAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // Returns null until setNews in the subclass stores a bean.
    return news;
  }

  @NonNull
  public static ItemLinkAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; parent and attachToRoot pass through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_ad_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLinkAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the root are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_ad_banner, null, false, component);
  }

  public static ItemLinkAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_link_ad_banner.
    return (ItemLinkAdBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_link_ad_banner);
  }
}
