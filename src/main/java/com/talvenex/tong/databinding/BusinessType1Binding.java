/*
 * Ties the item_business_type1 layout to typed references for its icon and name views and to one
 * bindable ColumnTypeBean. Callers get an instance in one of two ways: an inflate overload
 * inflates the layout and binds it in one step, or bind wraps a view already inflated from that
 * layout. The bean reaches the views only through the subclass that implements setColumnType.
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
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class BusinessType1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  /**
   * Stays null until setColumnType stores a value, and getColumnType hands it back as is.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected BusinessType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView typeIcon, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeIcon = typeIcon;
    this.typeName = typeName;
  }

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  /**
   * Uses the default binding component, which stays null unless one was registered through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static BusinessType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null parent with attach false returns a detached root that gets no layout params
   * from a parent, so the caller must add the root view itself.
   */
  @Deprecated
  @NonNull
  public static BusinessType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_type1, null, false, component);
  }

  @NonNull
  public static BusinessType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_type1, root, attachToRoot, component);
  }

  /**
   * The result is cast to this type, so the layout id passed on decides which binding class comes
   * back.
   */
  public static BusinessType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessType1Binding bind(@NonNull View view, @Nullable Object component) {
    return (BusinessType1Binding)ViewDataBinding.bind(component, view, R.layout.item_business_type1);
  }
}
