/*
 * Gives typed access to the fragment_news_scroll layout: a linear container, a recycler list, a
 * refresh container and a divider view. No data variables are declared, so the class only hands
 * out views. Inflate overloads create the tree through inflateInternal, and bind wraps an existing
 * one. DataBindingUtil's default component is used when none is passed.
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

public abstract class NewsScrollFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so references stay valid for
   * the binding's lifetime.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  protected NewsScrollFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, CustomRefreshView refreshView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.divider = divider;
  }

  @NonNull
  public static NewsScrollFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsScrollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsScrollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_scroll, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsScrollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_scroll, null, false, component);
  }

  public static NewsScrollFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_news_scroll.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsScrollFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsScrollFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_news_scroll);
  }
}
