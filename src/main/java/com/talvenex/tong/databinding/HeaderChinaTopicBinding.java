/*
 * Declares the views of the China topic header layout, an image and a text, plus one bindable
 * ColumnTypeBean variable. The setter is abstract; getColumnType only reads the protected field,
 * which is null until something assigns it. Every inflate and bind overload resolves to
 * ViewDataBinding internals with R.layout.header_china_topic, so the binding returned always
 * matches this layout.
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

public abstract class HeaderChinaTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @Bindable
  protected ColumnTypeBean columnType;

  /**
   * Stores only the two views. columnType is left at its default of null.
   */
  protected HeaderChinaTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Abstract here; the layout's binding class decides how the bean reaches the views.
   */
  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  @NonNull
  public static HeaderChinaTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload, so the view is inflated with no parent and left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderChinaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderChinaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderChinaTopicBinding>inflateInternal(inflater, R.layout.header_china_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderChinaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderChinaTopicBinding>inflateInternal(inflater, R.layout.header_china_topic, null, false, component);
  }

  public static HeaderChinaTopicBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChinaTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in is always header_china_topic.
    return (HeaderChinaTopicBinding)bind(component, view, R.layout.header_china_topic);
  }
}
