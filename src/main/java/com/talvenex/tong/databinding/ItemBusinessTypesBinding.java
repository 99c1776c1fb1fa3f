/*
 * Binds the item_business_types layout through ViewDataBinding. It exposes no view fields, only a
 * bindable ColumnTypeBean, which a subclass stores through setColumnType and getColumnType reads
 * back. The inflate overloads create the layout and its binding, and bind wraps a view that
 * already exists. Overloads without a component delegate with DataBindingUtil's default component.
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

public abstract class ItemBusinessTypesBinding extends ViewDataBinding {
  @Bindable
  protected ColumnTypeBean mColumnType;

  protected ItemBusinessTypesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed, so every view in the item is reached only through the
    // layout's own binding expressions.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    // Returns null until setColumnType has been called.
    return mColumnType;
  }

  @NonNull
  public static ItemBusinessTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so adapters used by the item's expressions come from
    // the global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_business_types via the mapper; in a list adapter, root is usually the
    // RecyclerView, with attachToRoot false.
    return ViewDataBinding.<ItemBusinessTypesBinding>inflateInternal(inflater, R.layout.item_business_types, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessTypesBinding>inflateInternal(inflater, R.layout.item_business_types, null, false, component);
  }

  public static ItemBusinessTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an item view that has already been inflated.
    return (ItemBusinessTypesBinding)bind(component, view, R.layout.item_business_types);
  }
}
