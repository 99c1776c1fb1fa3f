/*
 * Gives typed access to the activity_strait_link layout: a recycler list, a refresh container and
 * a title bar. With no data variables it only exposes views. Inflate overloads build a new tree
 * through inflateInternal with that layout id, and bind wraps an existing one. DataBindingUtil's
 * default component is used when the caller passes none.
 */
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

public abstract class StraitLinkActivityBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  protected StraitLinkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomRefreshView refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static StraitLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StraitLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StraitLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_strait_link, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StraitLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_strait_link, null, false, component);
  }

  public static StraitLinkActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_strait_link.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StraitLinkActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StraitLinkActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_strait_link);
  }
}
