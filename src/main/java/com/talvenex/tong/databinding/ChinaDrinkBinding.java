/*
 * Gives typed access to the name and price text views of item_china_drink and holds a
 * ColumnTypeBean for the layout's bindings. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload funnels into
 * ViewDataBinding.bind. The one-argument forms only add the default binding component. The bean
 * reaches the views only through the subclass that implements setColumnType.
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
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ChinaDrinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView drinkName;

  @NonNull
  public final TextView drinkPrice;

  /**
   * Read back by getColumnType, and null until a setter call stores a bean.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  protected ChinaDrinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drinkName, TextView drinkPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drinkName = drinkName;
    this.drinkPrice = drinkPrice;
  }

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  /**
   * Abstract here, so what gets written into the views depends wholly on the implementing
   * subclass.
   */
  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @NonNull
  public static ChinaDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChinaDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_china_drink, null, false, component);
  }

  @NonNull
  public static ChinaDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; with a
   * null root nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ChinaDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_china_drink, root, attachToRoot, component);
  }

  public static ChinaDrinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes which binding class ViewDataBinding.bind builds, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ChinaDrinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChinaDrinkBinding)ViewDataBinding.bind(component, view, R.layout.item_china_drink);
  }
}
