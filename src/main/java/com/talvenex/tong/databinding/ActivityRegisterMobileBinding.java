/*
 * Holds the views of the activity_register_mobile layout for the data binding library, plus one
 * bindable click listener that the layout's expressions can read. Instances come only from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding and return the
 * concrete binding it builds. The views are handed to the constructor once and kept in final
 * fields. The listener is the only value that changes after creation, through setClickListener.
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

public abstract class ActivityRegisterMobileBinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setClickListener and is null until then; getClickListener
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the field
   * of the same name, so callers must pass the views in exactly this parameter order.
   */
  protected ActivityRegisterMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRegisterTitle, CheckBox cbAgreement, EditText etPhone, EditText etCode,
      ImageView ivClearPhone, ImageView ivClearCode, ImageView ivEye, ImageView ivBack,
      View viewDivider, LinearLayout llPhone, LinearLayout llCode, LinearLayout llAgreement,
      LinearLayout llRegister, TextView tvGetCode, TextView tvRegister, TextView tvLogin,
      TextView tvAgreement, TextView tvPrivacy, TextView tvTip, TextView tvError, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegisterTitle = tvRegisterTitle;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClearCode = ivClearCode;
    this.ivEye = ivEye;
    this.ivBack = ivBack;
    this.viewDivider = viewDivider;
    this.llPhone = llPhone;
    this.llCode = llCode;
    this.llAgreement = llAgreement;
    this.llRegister = llRegister;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
    this.tvLogin = tvLogin;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvTip = tvTip;
    this.tvError = tvError;
    this.tvHint = tvHint;
  }

  /**
   * Abstract, so the concrete binding class supplies the code that stores the listener and
   * refreshes the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Supplies the default DataBindingComponent from DataBindingUtil. With attachToRoot true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ActivityRegisterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, through the component-taking overload that passes
   * null and false.
   */
  @NonNull
  public static ActivityRegisterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads call ViewDataBinding.inflateInternal with the
   * activity_register_mobile layout id; the other overloads delegate to them.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterMobileBinding>inflateInternal(inflater, R.layout.activity_register_mobile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterMobileBinding>inflateInternal(inflater, R.layout.activity_register_mobile, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityRegisterMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the view should come from
    // activity_register_mobile.
    return (ActivityRegisterMobileBinding)bind(component, view, R.layout.activity_register_mobile);
  }
}
