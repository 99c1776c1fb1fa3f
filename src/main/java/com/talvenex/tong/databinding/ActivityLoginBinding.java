/*
 * Abstract data-binding holder for the activity_login layout. Its static inflate and bind
 * factories produce a binding instance through ViewDataBinding, and the protected constructor
 * keeps one final reference per exposed view. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated variants, so every path ends
 * at inflateInternal or ViewDataBinding.bind. The one bindable variable, a click listener, lives
 * in mClickListener. Setting it is left to the concrete subclass, while the getter only reads the
 * field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards DataBindingUtil's default component, which is null unless a default was registered
    // there.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_login through DataBindingUtil with the caller's parent and attach
    // flag, and returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is created detached, and its layout_ attributes are
    // not resolved into LayoutParams until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using the binding class registered for
    // activity_login; the cast narrows the library's generic result to this type.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tvTitle, CheckBox cbAgree, EditText etPhone, EditText etCode,
                                 ImageView ivClose, ImageView ivQq, ImageView ivWechat, ImageView ivWeibo,
                                 ImageView ivClear, View vLine, LinearLayout llPhone, LinearLayout llCode,
                                 LinearLayout llOther, LinearLayout llAgreement, TextView tvGetCode,
                                 TextView tvLogin, TextView tvForgetPassword, TextView tvRegisterNow,
                                 TextView tvProtocol, TextView tvPrivacy, TextView tvSubmit, TextView tvHint) {
    // ViewDataBinding is initialised first, then each view reference is fixed for the binding's
    // lifetime. Parameter order differs from field declaration order, so callers must follow this
    // signature.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.ivClear = ivClear;
    this.vLine = vLine;
    this.llPhone = llPhone;
    this.llCode = llCode;
    this.llOther = llOther;
    this.llAgreement = llAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegisterNow = tvRegisterNow;
    this.tvProtocol = tvProtocol;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvHint = tvHint;
  }

  /**
   * Implemented by the concrete subclass, which decides how the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
