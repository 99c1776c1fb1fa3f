/*
 * Declares the typed view references and the bindable NewsBean variable for the
 * layout_header_today_china layout, and leaves writing bean values into the views to a subclass
 * that implements setBean. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, so the data binding library decides which concrete
 * class is returned. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.talvenex.tong.widget.DragToActionLayout;
import com.youth.banner.Banner;

public abstract class HeaderTodayChinaBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DragToActionLayout dragLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View footerView;

  /**
   * Holds the value stored by the setBean implementation, and getBean reads it back. It stays null
   * until a bean is set.
   */
  @Bindable
  protected NewsBean bean;

  /**
   * The three leading arguments go straight to ViewDataBinding. The rest are stored as the public
   * view fields, so callers reach each view without calling findViewById.
   */
  protected HeaderTodayChinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout container, DragToActionLayout dragLayout, View divider,
      RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView timeView,
      TextView sourceView, TextView countView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.dragLayout = dragLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.sourceView = sourceView;
    this.countView = countView;
    this.footerView = footerView;
  }

  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  @NonNull
  public static HeaderTodayChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing parent lets inflation use its layout params, and with attachToParent true the inflated
   * root is also added to parent.
   */
  @Deprecated
  @NonNull
  public static HeaderTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeaderTodayChinaBinding>inflateInternal(inflater, R.layout.layout_header_today_china, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HeaderTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderTodayChinaBinding>inflateInternal(inflater, R.layout.layout_header_today_china, null, false, component);
  }

  /**
   * The library's result is cast to this type, so view must come from the
   * layout_header_today_china layout.
   */
  public static HeaderTodayChinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTodayChinaBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderTodayChinaBinding)ViewDataBinding.bind(component, view, R.layout.layout_header_today_china);
  }
}
