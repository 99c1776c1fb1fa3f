/*
 * Declares the binding for a tab item that exposes no views, only a bindable ColumnTypeBean. The
 * generated subclass implements setColumnType, and getColumnType returns the field, which is null
 * before it is assigned. The inflate and bind overloads go to R.layout.item_trade_worker_tab with
 * DataBindingUtil's default component unless one is given.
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

public abstract class ItemTradeWorkerTabBinding extends ViewDataBinding {
  @Bindable
  protected ColumnTypeBean mColumnType;

  /**
   * Takes no view arguments; the parent keeps the root and the component.
   */
  protected ItemTradeWorkerTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return mColumnType;
  }

  @NonNull
  public static ItemTradeWorkerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeWorkerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeWorkerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root directly; a binding is returned
    // in either case.
    return ViewDataBinding.<ItemTradeWorkerTabBinding>inflateInternal(inflater, R.layout.item_trade_worker_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTradeWorkerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeWorkerTabBinding>inflateInternal(inflater, R.layout.item_trade_worker_tab, null, false, component);
  }

  @NonNull
  public static ItemTradeWorkerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeWorkerTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTradeWorkerTabBinding)bind(component, view, R.layout.item_trade_worker_tab);
  }
}
