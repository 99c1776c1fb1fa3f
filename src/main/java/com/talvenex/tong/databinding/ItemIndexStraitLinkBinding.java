/*
 * Base binding for the item_index_strait_link layout, exposing a single RecyclerView and no
 * bindable variable. The list's adapter and contents are therefore set by caller code on
 * recyclerView, not by binding expressions. inflate creates the view tree and bind wraps an
 * existing one. Overloads without a component use DataBindingUtil's default component.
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

import com.talvenex.tong.R;

public abstract class ItemIndexStraitLinkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemIndexStraitLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once and never reassigned, so every caller holding this binding sees the same list
    // view.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemIndexStraitLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexStraitLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters and the caller adds the view
    // later.
    return (ItemIndexStraitLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_index_strait_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexStraitLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexStraitLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root view is unattached.
    return (ItemIndexStraitLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_index_strait_link, null, false, component);
  }

  public static ItemIndexStraitLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexStraitLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_index_strait_link, the layout id used for the lookup.
    return (ItemIndexStraitLinkBinding)ViewDataBinding.bind(component, view, R.layout.item_index_strait_link);
  }
}
