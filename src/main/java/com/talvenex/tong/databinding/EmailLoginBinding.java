/*
 * Holds typed references to the views of the activity_email_login screen and one bindable click
 * listener. The views include the email and password inputs, their clear and toggle icons, the
 * agreement checkbox row, the login, register and forgot-password texts, and several status texts.
 * Instances come from the inflate overloads, which inflate the layout and bind it together, or
 * from bind on an existing root view. Click handling reaches the views only through the subclass
 * that implements setClickListener. This class itself only stores that listener and exposes the
 * widgets so screen code can read the inputs directly.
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

public abstract class EmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout agreementRow;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView clearEmailIcon;

  @NonNull
  public final ImageView clearPasswordIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View emailDivider;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView forgotIcon;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  /**
   * A TextView rather than a Button, so it responds to clicks through the ordinary View click
   * listener API.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final LinearLayout passwordRow;

  @NonNull
  public final ImageView rememberIcon;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final LinearLayout submitRow;

  @NonNull
  public final ImageView togglePasswordIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setClickListener stores one; getClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameters arrive in a different order from the field declarations, starting with titleText
   * and agreementCheckBox. Several share a type, such as the eight TextViews at the end, so a
   * caller that swaps two of them still compiles but wires the wrong widgets.
   */
  protected EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CheckBox agreementCheckBox, EditText emailInput, EditText passwordInput,
      ImageView clearEmailIcon, ImageView clearPasswordIcon, ImageView togglePasswordIcon,
      ImageView rememberIcon, ImageView forgotIcon, ImageView closeIcon, View emailDivider,
      View passwordDivider, LinearLayout emailRow, LinearLayout passwordRow,
      LinearLayout agreementRow, LinearLayout submitRow, TextView loginButton,
      TextView registerText, TextView forgotText, TextView agreementText, TextView hintText,
      TextView errorText, TextView infoText, TextView otherLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.agreementRow = agreementRow;
    this.agreementText = agreementText;
    this.clearEmailIcon = clearEmailIcon;
    this.clearPasswordIcon = clearPasswordIcon;
    this.closeIcon = closeIcon;
    this.emailDivider = emailDivider;
    this.emailInput = emailInput;
    this.emailRow = emailRow;
    this.errorText = errorText;
    this.forgotIcon = forgotIcon;
    this.forgotText = forgotText;
    this.hintText = hintText;
    this.infoText = infoText;
    this.loginButton = loginButton;
    this.otherLoginText = otherLoginText;
    this.passwordInput = passwordInput;
    this.passwordDivider = passwordDivider;
    this.passwordRow = passwordRow;
    this.rememberIcon = rememberIcon;
    this.registerText = registerText;
    this.submitRow = submitRow;
    this.togglePasswordIcon = togglePasswordIcon;
    this.titleText = titleText;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so whether and where the listener is attached to the views is up to the implementing
   * subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Relies on DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root that the caller must place in its
    // window, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login, null, false, component);
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login, root, attachToRoot, component);
  }

  /**
   * The layout id activity_email_login selects the binding class that ViewDataBinding.bind
   * returns, which is then cast to this type.
   */
  public static EmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_email_login);
  }
}
