/*
 * Holds typed references to the views of the activity_city_impression layout and creates them
 * either by inflating that layout or by binding a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with that same layout id, so the id must stay the same in all of
 * them. A concrete subclass supplies the views through the protected constructor. The class
 * declares only view fields and no bound variables, so there is nothing to set or rebind.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public abstract class CityImpressionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomRefreshView refreshLayout;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views come in a different order from the field declarations, and each one is assigned by
   * name, so a subclass must pass its arguments in this parameter order and not in the field
   * order.
   */
  protected CityImpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cityLayout, EditText etSearch, ImageView ivBack, ImageView ivClear,
      ConstraintLayout contentLayout, CustomRefreshView refreshLayout, RecyclerView rvSearch,
      RecyclerView rvTag, TextView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivBack = ivBack;
    this.rvSearch = rvSearch;
    this.etSearch = etSearch;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.rvTag = rvTag;
    this.titleView = titleView;
    this.cityLayout = cityLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CityImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the caller has to add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_impression, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CityImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_impression, null, false, component);
  }

  public static CityImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityImpressionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding that belongs to
    // activity_city_impression, which is the layout id passed in here.
    return (CityImpressionBinding)ViewDataBinding.bind(component, view, R.layout.activity_city_impression);
  }
}
