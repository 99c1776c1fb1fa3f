/*
 * Declares the typed binding for the follow header item layout. It exposes three views and one
 * bindable ColumnTypeBean. The protected constructor stores the views that the concrete subclass
 * passes in. The static inflate overloads resolve the default component and then inflate
 * item_follow_header, while bind wraps a view that already exists. The subclass implements
 * setColumnType and owns the binding logic.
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

public abstract class FollowHeaderBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code here can rely on nothing beyond base View behaviour.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setColumnType stores a value, and getColumnType returns it unchanged.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  protected FollowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackground, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.image = image;
    this.title = title;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  @NonNull
  public static FollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_follow_header and attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_header, null, false, component);
  }

  public static FollowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, so the view must come from
    // item_follow_header.
    return (FollowHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_follow_header);
  }
}
