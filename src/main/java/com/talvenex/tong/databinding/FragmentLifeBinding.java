/*
 * Declares the typed binding for the life fragment layout, exposing five views: a banner, a linear
 * layout, a recycler, a refresh wrapper and a title bar. It has no bindable variable, so callers
 * use it only to reach views. The static inflate overloads add the default component and then
 * inflate fragment_life, while bind wraps an existing view of that layout.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

/**
 * Declares no variable setters, so an implementation has no data to bind and only holds
 * references.
 */
public abstract class FragmentLifeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views in the order the subclass supplies them, so changing the parameter order
   * means changing every caller.
   */
  protected FragmentLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout linearLayout, RecyclerView recyclerView,
      CustomRefreshView refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life, null, false, component);
  }

  public static FragmentLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type after binding against fragment_life, so the view passed in must be that
    // layout's root.
    return (FragmentLifeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_life);
  }
}
