/*
 * Abstract binding for item_trade_second_layout that holds a Banner and a RecyclerView and
 * declares no variables. Here the fields are declared before the factories, but the flow is the
 * same. The inflate and bind overloads without a component pass DataBindingUtil's default to the
 * deprecated ones, which call into ViewDataBinding. The protected constructor sets up
 * ViewDataBinding before storing both views.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.youth.banner.Banner;

public abstract class ItemTradeSecondLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static ItemTradeSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_trade_second_layout with the given parent and attach flag and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_second_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTradeSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_second_layout, null, false, component);
  }

  public static ItemTradeSecondLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeSecondLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast narrows the generic result to this type.
    return (ItemTradeSecondLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_trade_second_layout);
  }

  protected ItemTradeSecondLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView recycler) {
    // Once ViewDataBinding is set up, the banner and recycler references are fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recycler = recycler;
  }
}
