/*
 * Declares the typed binding for the hot news bottom item layout. It exposes title and subtitle
 * text views and two bindable values, a NewsBean and an int position. A concrete subclass
 * implements both setters, while the getters here read the stored fields. The static inflate and
 * bind methods resolve the default component and then inflate or wrap item_link_hot_news_bottom.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class LinkHotNewsBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Null until setBean stores a bean.
   */
  @Bindable
  protected NewsBean bean;

  /**
   * Holds Java's default of 0 until setPosition stores a value, so getPosition returns 0 before
   * that.
   */
  @Bindable
  protected int position;

  protected LinkHotNewsBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  /**
   * Abstract like setBean, so each subclass decides how a new position reaches the views.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  @NonNull
  public static LinkHotNewsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinkHotNewsBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkHotNewsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_hot_news_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LinkHotNewsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_hot_news_bottom, null, false, component);
  }

  public static LinkHotNewsBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkHotNewsBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result to this type, so the view must be the root of
    // item_link_hot_news_bottom.
    return (LinkHotNewsBottomItemBinding)ViewDataBinding.bind(component, view, R.layout.item_link_hot_news_bottom);
  }
}
