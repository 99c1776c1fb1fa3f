/*
 * Abstract binding for activity_set_password that exposes two EditText inputs, a hint text, a
 * submit view and a TitleBar, all set once in the constructor. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones with a component, which call
 * ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view through
 * ViewDataBinding.bind.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class SetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order differs from the field order: hint, password, confirm, title bar, submit.
   * hintView and submitView share a type, as do the two inputs, so a subclass passing them in the
   * wrong order still compiles.
   */
  protected SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintView, EditText passwordInput, EditText confirmInput, TitleBar titleBar,
      TextView submitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmInput = confirmInput;
    this.hintView = hintView;
    this.passwordInput = passwordInput;
    this.submitView = submitView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is detached from any hierarchy.
    return (SetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  public static SetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against activity_set_password before casting to this type.
    return (SetPasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_password);
  }
}
