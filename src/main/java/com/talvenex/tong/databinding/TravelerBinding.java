/*
 * Gives typed access to the activity_traveler screen's views: a TitleBar, a search EditText, a
 * CustomRefreshView, a RecyclerView and a ViewPager. It declares no bindable variables, so after
 * inflate or bind the calling code fills the list, pager and search field itself. Every overload
 * delegates to ViewDataBinding with the activity_traveler layout id, and the shorter ones add
 * DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class TravelerBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView travelerList;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager travelerPager;

  /**
   * Parameters come in the order list, search, refresh, title bar, pager, which differs from the
   * field order. Each has a distinct type, so a misplaced argument fails to compile.
   */
  protected TravelerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView travelerList, EditText searchInput, CustomRefreshView refreshView,
      TitleBar titleBar, ViewPager travelerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travelerList = travelerList;
    this.searchInput = searchInput;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.travelerPager = travelerPager;
  }

  /**
   * Detached inflation suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static TravelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_traveler, null, false, component);
  }

  @NonNull
  public static TravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root before the binding
   * is returned.
   */
  @Deprecated
  @NonNull
  public static TravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_traveler, root, attachToRoot, component);
  }

  public static TravelerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for activity_traveler to this type.
   */
  @Deprecated
  public static TravelerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TravelerBinding)ViewDataBinding.bind(component, view, R.layout.activity_traveler);
  }
}
