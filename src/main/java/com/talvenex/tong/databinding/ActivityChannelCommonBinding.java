/*
 * Exposes the recycler list, pull-to-refresh wrapper and title bar of the activity_channel_common
 * layout as a data binding, with static factories that either inflate that layout or bind a view
 * that is already inflated. Every factory ends in the ViewDataBinding machinery with
 * R.layout.activity_channel_common. The overloads without a component argument pass
 * DataBindingUtil's default component. Since this type is abstract, the object returned is a
 * concrete subclass built by that machinery.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityChannelCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The concrete binding passes in views it has already located in the inflated layout. The three
   * fields are final, so they refer to the same views for the binding's whole life.
   */
  protected ActivityChannelCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomRefreshView refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChannelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChannelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated tree comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_common, null, false, component);
  }

  public static ActivityChannelCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_channel_common inflation, because the base bind
    // result is cast straight to this type.
    return (ActivityChannelCommonBinding)bind(component, view, R.layout.activity_channel_common);
  }
}
