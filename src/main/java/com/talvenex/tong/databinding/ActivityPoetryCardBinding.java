/*
 * Holds typed references to the title bar and the ViewPager of the activity_poetry_card layout,
 * and offers static bind and inflate factories for it. Each public factory without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to a sibling. So every
 * path ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_poetry_card, and the result is cast to this type.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityPoetryCardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar fakeTitleBar;

  @NonNull
  public final ViewPager vpCard;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the two
   * views; which views arrive here is decided by the subclass that calls it.
   */
  protected ActivityPoetryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar fakeTitleBar, ViewPager vpCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeTitleBar = fakeTitleBar;
    this.vpCard = vpCard;
  }

  public static ActivityPoetryCardBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryCardBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPoetryCardBinding)ViewDataBinding.bind(component, view, R.layout.activity_poetry_card);
  }

  @NonNull
  public static ActivityPoetryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent pass through unchanged; with a non-null parent and true, the
    // inflated layout is added to parent during this call.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryCardBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityPoetryCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_poetry_card, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPoetryCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_poetry_card, null, false, component);
  }
}
