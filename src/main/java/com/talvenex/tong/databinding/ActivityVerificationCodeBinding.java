/*
 * Gives typed access to the six views of the activity_verification_code layout, among them a
 * CustomerKeyboard and an MNPasswordEditText from the app's widget package. It also has static
 * factories that return a binding for that layout. bind wraps a view tree that already exists,
 * while the inflate variants build one through ViewDataBinding.inflateInternal. Each factory
 * without a component argument substitutes DataBindingUtil.getDefaultComponent() and forwards to
 * the matching component overload.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.CustomerKeyboard;
import com.talvenex.tong.widget.MNPasswordEditText;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final CustomerKeyboard keyboard;

  @NonNull
  public final MNPasswordEditText passwordEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  /**
   * The constructor is protected, so instances come from a subclass through the factories below;
   * each view argument is assigned once to its final field.
   */
  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerKeyboard keyboard, MNPasswordEditText passwordEdit,
      ImageView logoImage, TextView phoneText, TextView hintText, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.passwordEdit = passwordEdit;
    this.logoImage = logoImage;
    this.phoneText = phoneText;
    this.hintText = hintText;
    this.timerText = timerText;
  }

  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    // The view passed in is expected to be a root inflated from activity_verification_code, since
    // that is the layout id the binding is looked up by.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationCodeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerificationCodeBinding)ViewDataBinding.bind(component, view, R.layout.activity_verification_code);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast to this type depends on the binding class registered for
    // R.layout.activity_verification_code.
    return (ActivityVerificationCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_code, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the parented variant called with parent null and attachToParent false, so the
    // new view tree comes back unattached.
    return (ActivityVerificationCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }
}
