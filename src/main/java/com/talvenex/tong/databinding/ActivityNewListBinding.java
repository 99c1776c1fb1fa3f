/*
 * Holds typed references to the views of the activity_new_list layout (two images, a tab container
 * with its TabLayout, a title text and a ViewPager2) together with one bindable click listener.
 * Static factories either inflate that layout or attach to a view that is already inflated. Each
 * short factory fills in DataBindingUtil's default component and forwards to the overload that
 * takes one. The concrete subclass implements setClickListener, which stores the listener and
 * applies it to views; this class only reads the stored value back.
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
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityNewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutTabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setClickListener and returned unchanged by getClickListener, so it
   * stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The view arguments reach this constructor already resolved from the inflated layout by the
   * subclass; _localFieldCount goes on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout layoutTabContainer,
      TabLayout tabLayout, TextView textTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutTabContainer = layoutTabContainer;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  public @Nullable View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityNewListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateViewWithComponent with the default component, so the root comes back
    // with no parent and is not attached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewListBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent lets the inflater build layout parameters for the root from that container;
    // attachToParent separately decides whether the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewListBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityNewListBinding>inflateInternal(inflater, R.layout.activity_new_list, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns the root detached, and with no container the
    // inflater has nothing to build the root's layout parameters from.
    return ViewDataBinding.<ActivityNewListBinding>inflateInternal(inflater, R.layout.activity_new_list, null, false, bindingComponent);
  }

  public static ActivityNewListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityNewListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks the binding up by this layout id; the cast assumes the view was inflated from
    // activity_new_list.
    return (ActivityNewListBinding)bind(bindingComponent, view, R.layout.activity_new_list);
  }
}
