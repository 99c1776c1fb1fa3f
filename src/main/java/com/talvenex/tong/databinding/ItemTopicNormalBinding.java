/*
 * Abstract binding for item_topic_normal that exposes an icon ImageView, a title TextView and a
 * bindable ColumnTypeBean variable. Static inflate and bind factories go through ViewDataBinding,
 * and the overloads lacking a component supply DataBindingUtil's default one. The protected
 * constructor stores the two views after ViewDataBinding is set up. setColumnType is implemented
 * by the concrete subclass, while getColumnType only reads the protected mColumnType.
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

public abstract class ItemTopicNormalBinding extends ViewDataBinding {
  @NonNull
  public static ItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_topic_normal with the caller's parent and attach flag and returns the binding
    // built for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_normal, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so the root is not added anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_normal, null, false, component);
  }

  public static ItemTopicNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic binding for item_topic_normal to this type.
    return (ItemTopicNormalBinding) ViewDataBinding.bind(component, view, R.layout.item_topic_normal);
  }

  /**
   * Bindable and protected so the subclass can store the value; it holds null until something
   * assigns it.
   */
  @Bindable
  protected ColumnTypeBean mColumnType;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected ItemTopicNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView icon, TextView title) {
    // The base class is initialised before the two final view references are fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return mColumnType;
  }
}
