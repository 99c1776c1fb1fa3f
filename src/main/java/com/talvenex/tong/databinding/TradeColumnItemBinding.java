/*
 * Binds the item_trade_col layout to a ColumnTypeBean and exposes no view fields of its own. The
 * bean reaches the layout through the abstract setColumnType that a concrete subclass supplies.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind
 * overloads end in ViewDataBinding.bind, and the default component is filled in when the caller
 * gives none.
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
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class TradeColumnItemBinding extends ViewDataBinding {
  @Bindable
  protected ColumnTypeBean mColumnType;

  protected TradeColumnItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding implements this and decides how the bean reaches the views; null is
   * accepted.
   */
  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return mColumnType;
  }

  @NonNull
  public static TradeColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, then inflates with the given parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TradeColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TradeColumnItemBinding>inflateInternal(inflater, R.layout.item_trade_col, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TradeColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false, so the result is
    // not attached.
    return ViewDataBinding.<TradeColumnItemBinding>inflateInternal(inflater, R.layout.item_trade_col, null, false, component);
  }

  public static TradeColumnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeColumnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id tying view to this binding type, so view should be the root
    // of an item_trade_col layout.
    return (TradeColumnItemBinding)bind(component, view, R.layout.item_trade_col);
  }
}
