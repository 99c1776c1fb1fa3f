/*
 * Declares the views of the trade scenery list item, an image with a title and a subtitle, plus
 * one bindable NewsBean. The accessor pair is named setNews and getNews, and the stored field is
 * named newsBean. Every inflate overload ends in inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.item_trade_scenery.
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

public abstract class ItemTradeSceneryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected NewsBean newsBean;

  /**
   * Stores the three views only; newsBean starts as null.
   */
  protected ItemTradeSceneryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so how a NewsBean's fields fill the three views is not decided here.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // Returns the newsBean field directly, without any copying or null check.
    return newsBean;
  }

  @NonNull
  public static ItemTradeSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the view gets the parent's layout parameters but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTradeSceneryBinding>inflateInternal(inflater, R.layout.item_trade_scenery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTradeSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeSceneryBinding>inflateInternal(inflater, R.layout.item_trade_scenery, null, false, component);
  }

  public static ItemTradeSceneryBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeSceneryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the layout id passed in is fixed to item_trade_scenery.
    return (ItemTradeSceneryBinding)bind(component, view, R.layout.item_trade_scenery);
  }
}
