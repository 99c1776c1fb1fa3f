/*
 * Declares the binding for item_index_column: an icon ImageView and a title TextView, plus one
 * bindable ColumnTypeBean. The inflate overloads without a component use DataBindingUtil's default
 * and end in ViewDataBinding.inflateInternal with R.layout.item_index_column. bind wraps a view
 * already inflated from that layout. The subclass implements setColumnType, and getColumnType
 * reads back the protected field.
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

public abstract class ItemIndexColumnBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass setter can write it directly.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected ItemIndexColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    // Returns null until the subclass has stored a value.
    return columnType;
  }

  @NonNull
  public static ItemIndexColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndexColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // parent and attachToRoot pass through; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_column, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIndexColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_column, null, false, component);
  }

  public static ItemIndexColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast assumes that view came from
    // item_index_column.
    return (ItemIndexColumnBinding)ViewDataBinding.bind(component, view, R.layout.item_index_column);
  }
}
