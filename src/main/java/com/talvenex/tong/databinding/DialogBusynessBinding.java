/*
 * Abstract binding for the dialog_busyness layout, with no bindable variables. The static
 * factories inflate or bind that layout via ViewDataBinding, and the component-free overloads
 * supply DataBindingUtil's default component to the deprecated ones. The protected constructor
 * hands the component, root view and local field count to ViewDataBinding. It then keeps final
 * references to the icon and six text views, so callers set content and listeners on those views
 * directly.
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

public abstract class DialogBusynessBinding extends ViewDataBinding {
  @NonNull
  public static DialogBusynessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBusynessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_busyness under the given parent, attaching it only when attachToParent is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_busyness, parent, attachToParent, component);
  }

  @NonNull
  public static DialogBusynessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBusynessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create a detached root, leaving the caller to decide where it is
    // placed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_busyness, null, false, component);
  }

  public static DialogBusynessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBusynessBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view; the cast narrows the binding found for dialog_busyness to
    // this type.
    return (DialogBusynessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_busyness);
  }

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  protected DialogBusynessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivIcon, TextView tvTitle, TextView tvContent,
                                  TextView tvCancel, TextView tvConfirm, TextView tvTip,
                                  TextView tvLoading) {
    // ViewDataBinding must be set up before the view fields are assigned; being final, each
    // reference then never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvLoading = tvLoading;
  }
}
