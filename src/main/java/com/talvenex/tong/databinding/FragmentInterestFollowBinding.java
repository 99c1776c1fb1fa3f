/*
 * Declares the binding for fragment_interest_follow, exposing its RecyclerView and
 * CustomRefreshView as public final fields that the protected constructor sets once. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_interest_follow. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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

public abstract class FragmentInterestFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * concrete subclass will track.
   */
  protected FragmentInterestFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentInterestFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInterestFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_interest_follow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInterestFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater cannot build layout params, so the layout_ attributes on the
    // root are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_interest_follow, null, false, component);
  }

  public static FragmentInterestFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentInterestFollowBinding)ViewDataBinding.bind(component, view, R.layout.fragment_interest_follow);
  }
}
