/*
 * Binds the item_city_detail_top_banner layout, which exposes no view fields and carries only one
 * bindable NewsBean. Callers get an instance from the inflate or bind overloads, all of which pass
 * R.layout.item_city_detail_top_banner to ViewDataBinding. They then supply the bean through
 * setNews, which is abstract and left to a subclass. getNews returns the protected news field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemCityDetailTopBannerBinding extends ViewDataBinding {
  @Bindable
  protected NewsBean news;

  /**
   * Takes no view arguments because the class keeps no view references of its own.
   */
  protected ItemCityDetailTopBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemCityDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent, so the root is left
    // detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_detail_top_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCityDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_detail_top_banner, null, false, component);
  }

  public static ItemCityDetailTopBannerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityDetailTopBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_city_detail_top_banner.
    return (ItemCityDetailTopBannerBinding)bind(component, view, R.layout.item_city_detail_top_banner);
  }
}
