/*
 * Gives typed access to the views of the layout_header_business layout: two banners, a marquee,
 * two lists, a container and a divider line. It also holds one bindable NewsBean. Callers get an
 * instance from inflate or bind, which pass the layout id to ViewDataBinding. They then call
 * setBean so the concrete binding can refresh the views from the bean.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public abstract class HeaderBusinessBinding extends ViewDataBinding {
  @NonNull
  public final Banner topBanner;

  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final View dividerLine;

  /**
   * The bean the layout's expressions read. getBean returns it as last stored, null until setBean
   * runs.
   */
  @Bindable
  protected NewsBean bean;

  /**
   * Each view argument lands in the field of the same name, so callers pass them in this order.
   */
  protected HeaderBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner topBanner, Banner bottomBanner, LinearLayout headerLayout, MarqueeView marqueeView,
      RecyclerView firstRecycler, RecyclerView secondRecycler, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.headerLayout = headerLayout;
    this.marqueeView = marqueeView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.dividerLine = dividerLine;
  }

  /**
   * Abstract, so the concrete binding class decides how a new bean reaches the views.
   */
  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated header is added to
   * root.
   */
  @NonNull
  public static HeaderBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static HeaderBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in ViewDataBinding.inflateInternal with the
    // layout_header_business id.
    return ViewDataBinding.<HeaderBusinessBinding>inflateInternal(inflater, R.layout.layout_header_business, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderBusinessBinding>inflateInternal(inflater, R.layout.layout_header_business, null, false, component);
  }

  /**
   * Binds an already inflated header view with the default component.
   */
  public static HeaderBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-typed result of ViewDataBinding.bind is cast to this class.
    return (HeaderBusinessBinding)bind(component, view, R.layout.layout_header_business);
  }
}
