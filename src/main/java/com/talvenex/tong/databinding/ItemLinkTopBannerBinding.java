/*
 * Wraps the top banner item layout item_link_top_banner, exposing its banner image view and a news
 * item for data binding. The news setter is abstract and implemented by a subclass, while getNews
 * returns the stored field, null until one is set. Instances come from inflate, which builds a new
 * tree from the layout, or from bind, which wraps an existing tree; the short overloads forward
 * with DataBindingUtil's default component.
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

public abstract class ItemLinkTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @Bindable
  protected NewsBean news;

  protected ItemLinkTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image reference is final and set only here.
    this.bannerImage = bannerImage;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemLinkTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLinkTopBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_link_top_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLinkTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so placing the returned root is left to the caller.
    return (ItemLinkTopBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_link_top_banner, null, false, component);
  }

  public static ItemLinkTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate anything; it expects view to be the root of a tree built from
    // item_link_top_banner, since the result is cast to this class.
    return (ItemLinkTopBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_link_top_banner);
  }
}
