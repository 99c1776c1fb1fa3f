/*
 * Gives typed access to the item_art_topic layout and to its one bindable variable, a NewsBean.
 * Every static factory ends in one of two library calls: inflateInternal builds a new view tree
 * from the layout, and bind wraps a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ArtTopicItemBinding extends ViewDataBinding {
  /**
   * Backs getNewsBean and stays null until something assigns it.
   */
  @Bindable
  protected NewsBean newsBean;

  protected ArtTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArtTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and without
    // attaching, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArtTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArtTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_art_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArtTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_art_topic, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_art_topic instead of creating a new one.
   */
  public static ArtTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArtTopicItemBinding)ViewDataBinding.bind(component, view, R.layout.item_art_topic);
  }

  @Nullable
  public NewsBean getNewsBean() {
    return newsBean;
  }

  /**
   * Left abstract, so the concrete subclass decides how a new NewsBean reaches the views; null is
   * accepted.
   */
  public abstract void setNewsBean(@Nullable NewsBean newsBean);
}
