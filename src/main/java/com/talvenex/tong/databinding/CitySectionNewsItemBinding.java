/*
 * Declares the typed binding for the city section news item layout, which holds one nullable
 * NewsBean. It exposes no view fields. The static inflate and bind methods all end in
 * ViewDataBinding with the item_city_section_news layout, and a concrete subclass supplies
 * setBean.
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

public abstract class CitySectionNewsItemBinding extends ViewDataBinding {
  /**
   * Read back by getBean; only the subclass's setBean writes it.
   */
  @Bindable
  protected NewsBean bean;

  protected CitySectionNewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  /**
   * Passes the default binding component to the four-argument overload; with attachToRoot true,
   * the new view is also added to root.
   */
  @NonNull
  public static CitySectionNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new view is not attached to anything and the caller must add
   * it.
   */
  @NonNull
  public static CitySectionNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CitySectionNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_section_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CitySectionNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_section_news, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, again using the
   * default component.
   */
  public static CitySectionNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CitySectionNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CitySectionNewsItemBinding)ViewDataBinding.bind(component, view, R.layout.item_city_section_news);
  }
}
