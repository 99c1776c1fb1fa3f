/*
 * Ties the item_trade_column_tab layout to one NewsChannelBean.ChannelBean variable and exposes no
 * child views as fields, so callers work through that channel or the root view. The inflate and
 * bind overloads all reach ViewDataBinding with this layout's resource, supplying
 * DataBindingUtil.getDefaultComponent() where no component is passed.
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
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemTradeColumnTabBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setter can store into it; getChannel returns it, and it is null
   * until a value is stored.
   */
  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  protected ItemTradeColumnTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass the library supplies for this layout; null is accepted.
   */
  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return channel;
  }

  @NonNull
  public static ItemTradeColumnTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_column_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTradeColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_column_tab, null, false, component);
  }

  public static ItemTradeColumnTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeColumnTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_trade_column_tab hierarchy for the cast to hold.
    return (ItemTradeColumnTabBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_column_tab);
  }
}
