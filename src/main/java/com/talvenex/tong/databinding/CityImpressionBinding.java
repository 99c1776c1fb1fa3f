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

/**
 * Abstract binding for activity_city_impression. It declares no bindable variables, so it only
 * holds the view references that a subclass passes to the constructor.
 */
public abstract class CityImpressionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final RecyclerView impressionRecycler;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The parameters come in a different order from the field declarations and are assigned by name.
   * A subclass must pass its views in exactly this parameter order, or fields end up holding the
   * wrong views.
   */
  protected CityImpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cityLayout, EditText searchEdit, ImageView backImage, ImageView addImage,
      ConstraintLayout contentLayout, CustomRefreshView refreshView, RecyclerView cityRecycler,
      RecyclerView impressionRecycler, TextView titleView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.backImage = backImage;
    this.cityRecycler = cityRecycler;
    this.searchEdit = searchEdit;
    this.contentLayout = contentLayout;
    this.refreshView = refreshView;
    this.impressionRecycler = impressionRecycler;
    this.titleView = titleView;
    this.cityLayout = cityLayout;
    this.pager = pager;
  }

  @NonNull
  public static CityImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, so any component set app-wide through DataBindingUtil
    // also applies here.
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
    // With attachToRoot false, the inflated view is not added to root; root only supplies layout
    // parameters.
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
    // The cast holds only when the view is the root of an inflated activity_city_impression
    // layout.
    return (CityImpressionBinding)ViewDataBinding.bind(component, view, R.layout.activity_city_impression);
  }
}
