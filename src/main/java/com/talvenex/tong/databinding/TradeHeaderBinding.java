/*
 * Declares the trade header's binding type: ten views from layout_trade_header, among them a
 * Banner, three RecyclerViews and four TextViews, plus one bindable NewsBean. A subclass supplies
 * the views through the constructor and implements setBean; getBean only reads the protected
 * field. The inflate and bind overloads supply the layout id and the default component, and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.youth.banner.Banner;

public abstract class TradeHeaderBinding extends ViewDataBinding {
  protected TradeHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      Banner banner, ConstraintLayout container, View divider, RecyclerView recyclerTop,
      RecyclerView recyclerBottom, TextView tvTitle, TextView tvSubtitle, TextView tvPrice,
      TextView tvAction, RecyclerView recyclerTags) {
    // localFieldCount tells the base class how many observable fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.container = container;
    this.divider = divider;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvAction = tvAction;
    this.recyclerTags = recyclerTags;
  }

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final RecyclerView recyclerTags;

  @Bindable
  protected NewsBean bean;

  /**
   * Left abstract: the implementing subclass decides how the bean reaches the views.
   */
  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    // Returns the stored bean, or null if none is held.
    return bean;
  }

  @NonNull
  public static TradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeHeaderBinding>inflateInternal(inflater, R.layout.layout_trade_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TradeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the header comes back detached.
    return ViewDataBinding.<TradeHeaderBinding>inflateInternal(inflater, R.layout.layout_trade_header, null, false, component);
  }

  public static TradeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_trade_header.
    return (TradeHeaderBinding)ViewDataBinding.bind(component, view, R.layout.layout_trade_header);
  }
}
