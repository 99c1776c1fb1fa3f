/*
 * Declares the typed view fields of the privacy agreement dialog layout: five text views,
 * including the user agreement link and the privacy statement link. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_private_agree, and both bind overloads call
 * ViewDataBinding.bind with that same id. The two-argument inflate and the one-argument bind take
 * the default component from DataBindingUtil.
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

public abstract class DialogPrivateAgreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView tvPrivacyStatement;

  /**
   * Assigns the five text views in the order they are passed, so callers must supply them in
   * parameter order, not in layout order.
   */
  protected DialogPrivateAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOne, TextView textTwo, TextView tvUserAgreement, TextView textFour, TextView tvPrivacyStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.tvUserAgreement = tvUserAgreement;
    this.textFour = textFour;
    this.tvPrivacyStatement = tvPrivacyStatement;
  }

  @NonNull
  public static DialogPrivateAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the component overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivateAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout parameters come from the parent when one is given. The view joins the parent only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivateAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivateAgreeBinding>inflateInternal(inflater, R.layout.dialog_private_agree, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPrivateAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<DialogPrivateAgreeBinding>inflateInternal(inflater, R.layout.dialog_private_agree, null, false, component);
  }

  public static DialogPrivateAgreeBinding bind(@NonNull View view) {
    // bind does not inflate anything; it wraps a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivateAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the layout id passed in is always
    // dialog_private_agree.
    return (DialogPrivateAgreeBinding)bind(component, view, R.layout.dialog_private_agree);
  }
}
