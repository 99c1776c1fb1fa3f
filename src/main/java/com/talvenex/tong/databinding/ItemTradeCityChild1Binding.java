/*
 * Wraps the item_trade_city_child1 layout, keeping its single ImageView and one bindable
 * ColumnTypeBean. getColumnType hands back the protected field unchanged. setColumnType is
 * abstract, so a concrete subclass decides how the value is stored and displayed. The static
 * inflate and bind overloads all resolve to this one layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemTradeCityChild1Binding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected ColumnTypeBean columnType;

  @NonNull
  public final ImageView image;

  /**
   * The image view is resolved before construction and stays fixed in a final field.
   */
  protected ItemTradeCityChild1Binding(Object bindingComponent, View root, int localFieldCount,
      ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return this.columnType;
  }

  @NonNull
  public static ItemTradeCityChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and reaches inflateInternal with a null parent and
    // attachToRoot false, so the root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeCityChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params to the inflated view. With attachToRoot false, it does
    // not become the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeCityChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_trade_city_child1, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemTradeCityChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_trade_city_child1, null, false, bindingComponent);
  }

  public static ItemTradeCityChild1Binding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component, instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeCityChild1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemTradeCityChild1Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_trade_city_child1);
  }
}
