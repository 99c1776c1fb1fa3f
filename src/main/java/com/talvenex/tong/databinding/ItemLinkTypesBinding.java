/*
 * Binds the item_link_types layout to one ColumnTypeBean and stores no view references. Every
 * inflate and bind overload passes R.layout.item_link_types to ViewDataBinding; the shorter ones
 * only supply DataBindingUtil's default component. The bean goes in through setColumnType, which
 * is abstract, and comes back from getColumnType.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemLinkTypesBinding extends ViewDataBinding {
  /**
   * Protected so the subclass implementing setColumnType can write it; getColumnType may return
   * null.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  protected ItemLinkTypesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  @NonNull
  public static ItemLinkTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_types, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLinkTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_types, null, false, component);
  }

  public static ItemLinkTypesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to item_link_types.
    return (ItemLinkTypesBinding)bind(component, view, R.layout.item_link_types);
  }
}
