/*
 * Provides an abstract data-binding class for the fragment_column_news layout that exposes its
 * RecyclerView and CustomRefreshView as final fields and declares no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_column_news, and
 * both bind overloads end in ViewDataBinding.bind with the same layout id. Overloads that take no
 * component argument supply DataBindingUtil.getDefaultComponent(), so callers only choose between
 * a detached view and one placed under a parent.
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

public abstract class FragmentColumnNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  protected FragmentColumnNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomRefreshView refreshView) {
    // The superclass is set up first, then the list and refresh views are stored so callers can
    // reach them without calling findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentColumnNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is used and the root is null, so the fragment must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is added to root only when attachToRoot is true; otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentColumnNewsBinding>inflateInternal(inflater, R.layout.fragment_column_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<FragmentColumnNewsBinding>inflateInternal(inflater, R.layout.fragment_column_news, null, false, component);
  }

  public static FragmentColumnNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColumnNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is valid only for a view inflated from fragment_column_news.
    return (FragmentColumnNewsBinding)bind(component, view, R.layout.fragment_column_news);
  }
}
