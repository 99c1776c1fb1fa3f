/*
 * Declares the typed view fields of the app authorization dialog layout and the static ways to get
 * a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_app_auth, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. So the object returned always belongs to that layout, and its three text views and
 * two linear layouts are ready to use.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class DialogAppAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Only stores the five views it is given. The object passed in as the component is handed on to
   * ViewDataBinding unchanged.
   */
  protected DialogAppAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOne, TextView textTwo, TextView textThree, LinearLayout layoutFirst,
      LinearLayout layoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
  }

  @NonNull
  public static DialogAppAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload that takes a component, so it inflates with no parent and does not
    // attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters. It receives the new view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppAuthBinding>inflateInternal(inflater, R.layout.dialog_app_auth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<DialogAppAuthBinding>inflateInternal(inflater, R.layout.dialog_app_auth, null, false, component);
  }

  public static DialogAppAuthBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_app_auth; this method always passes that
    // layout id.
    return (DialogAppAuthBinding)bind(component, view, R.layout.dialog_app_auth);
  }
}
