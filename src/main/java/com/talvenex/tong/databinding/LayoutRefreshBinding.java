package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/**
 * Exposes the recycler, refresh view and title bar of layout_refresh. The concrete instance comes
 * from ViewDataBinding based on the layout id.
 */
public abstract class LayoutRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  protected LayoutRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, CustomRefreshView refreshView, TitleBar titleBar) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  public static LayoutRefreshBinding bind(@NonNull View view) {
    // Uses whatever component was set as the default on DataBindingUtil, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_refresh layout, because the result is cast to this
    // type.
    return (LayoutRefreshBinding)ViewDataBinding.bind(component, view, R.layout.layout_refresh);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRefreshBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refresh, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment: the returned root is detached, and layout params that a
    // parent would supply are not applied.
    return (LayoutRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refresh, null, false, component);
  }
}
