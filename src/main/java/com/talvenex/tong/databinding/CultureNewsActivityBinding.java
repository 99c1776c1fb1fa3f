/*
 * Gives typed access to the views of the activity_culture_news layout: a search input, a clear
 * button, a recycler list, a refresh container and a title bar. It declares no data variables, so
 * it only exposes views. The inflate overloads build the tree through inflateInternal, and bind
 * wraps a tree that already exists. DataBindingUtil's default component is used whenever the
 * caller gives none.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class CultureNewsActivityBinding extends ViewDataBinding {
  /**
   * The five view fields are final and assigned once in the constructor, so references to them
   * stay valid while the binding lives.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  protected CultureNewsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearButton, RecyclerView recyclerView,
      CustomRefreshView refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CultureNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, giving a root with no parent and no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CultureNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CultureNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_culture_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CultureNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_culture_news, null, false, component);
  }

  public static CultureNewsActivityBinding bind(@NonNull View view) {
    // Wraps an existing view from activity_culture_news instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CultureNewsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CultureNewsActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_culture_news);
  }
}
