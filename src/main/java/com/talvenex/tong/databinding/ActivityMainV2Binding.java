/*
 * Holds typed references to the views of the activity_main_v2 layout and one bindable click
 * listener: a centre image, a bottom bar, four text tabs, a plain view and a ViewPager2. Every
 * inflate and bind factory ends in ViewDataBinding with the activity_main_v2 layout id. The
 * overloads that take no component fill in DataBindingUtil's default component. The constructor
 * only stores the views it is handed, and because setClickListener is abstract, storing the
 * listener is left to a subclass.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvenex.tong.R;

/**
 * Binding for the activity_main_v2 layout.
 */
public abstract class ActivityMainV2Binding extends ViewDataBinding {
  protected ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCenter, LinearLayout llBottom, TextView tvCulture, TextView tvHome,
      TextView tvLife, TextView tvMy, View view, ViewPager2 viewPager) {
    // super must run before any field is assigned; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenter = ivCenter;
    this.llBottom = llBottom;
    // The parameter list takes tvCulture before tvHome, so callers must pass arguments in
    // parameter order, not field order.
    this.tvHome = tvHome;
    this.tvCulture = tvCulture;
    this.tvLife = tvLife;
    this.tvMy = tvMy;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvCulture;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getClickListener reads this field, and nothing in this class assigns it, so it stays null
   * until a subclass's setClickListener stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false make the returned root detached, so the caller must add
    // it to a view hierarchy itself.
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, null, false, component);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the layout id and the component are passed straight through; the result is typed to
    // this binding by the generic argument.
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, root, attachToRoot, component);
  }

  public static ActivityMainV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells ViewDataBinding which binding to
    // build, and the result is cast to this type.
    return (ActivityMainV2Binding)bind(component, view, R.layout.activity_main_v2);
  }
}
