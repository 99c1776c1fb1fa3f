/*
 * Gives typed access to the tip text and the title bar of the account cancellation screen's
 * layout, and creates or attaches that layout through the data binding library. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_account_cancellation. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object handed back is
 * a concrete subclass supplied by the library for this layout.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityAccountCancellationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives the child views already located in the inflated hierarchy; callers obtain instances
   * through inflate or bind, not through this protected constructor.
   */
  protected ActivityAccountCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tip, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tip = tip;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only lends
    // layout parameters and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_cancellation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_cancellation, null, false, component);
  }

  public static ActivityAccountCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancellationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_account_cancellation hierarchy for the cast to this
    // type to hold.
    return (ActivityAccountCancellationBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_cancellation);
  }
}
