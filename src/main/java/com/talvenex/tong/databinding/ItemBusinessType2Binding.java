/*
 * Ties the item_business_type2 layout to a single ColumnTypeBean variable; no child views are
 * exposed as fields, so callers work through that bean or the root view. Every inflate and bind
 * overload reaches ViewDataBinding with this layout's resource id, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemBusinessType2Binding extends ViewDataBinding {
  /**
   * Backing value for getColumnType; protected so the concrete subclass's setter can store into
   * it, and null until a value is stored there.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  protected ItemBusinessType2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass the library creates for this layout; null is an accepted value.
   */
  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  @NonNull
  public static ItemBusinessType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_type2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_type2, null, false, component);
  }

  public static ItemBusinessType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessType2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_business_type2 hierarchy for the cast to this type to
    // hold.
    return (ItemBusinessType2Binding)ViewDataBinding.bind(component, view, R.layout.item_business_type2);
  }
}
