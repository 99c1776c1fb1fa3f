/*
 * Binds the fragment_trade_worker layout, which holds a RecyclerView together with a
 * CustomRefreshView, through ViewDataBinding, and has no bindable variables. The inflate overloads
 * build the layout and the binding in one call, and bind attaches to an existing view. Overloads
 * that omit the component pass DataBindingUtil's default component to the variants that accept
 * one.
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

public abstract class FragmentTradeWorkerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomRefreshView refreshView;

  protected FragmentTradeWorkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, CustomRefreshView refreshView) {
    // The base constructor receives the component, the root and the count of observable fields to
    // watch; this constructor stores only the two view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths go through the
    // same inflation step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_trade_worker through the mapper, which returns the binding registered for
    // that layout id.
    return ViewDataBinding.<FragmentTradeWorkerBinding>inflateInternal(inflater, R.layout.fragment_trade_worker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller has to place the returned root into the view
    // hierarchy.
    return ViewDataBinding.<FragmentTradeWorkerBinding>inflateInternal(inflater, R.layout.fragment_trade_worker, null, false, component);
  }

  public static FragmentTradeWorkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeWorkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_trade_worker view; the result is cast to this binding
    // type.
    return (FragmentTradeWorkerBinding)bind(component, view, R.layout.fragment_trade_worker);
  }
}
