/*
 * Declares the notice dialog's binding type: six views from the dialog_notice layout, handed in by
 * a subclass constructor and exposed as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_notice. Both bind overloads end in
 * ViewDataBinding.bind with the same layout, so the layout id appears only in those four calls.
 * The overloads with no component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class NoticeDialogBinding extends ViewDataBinding {
  protected NoticeDialogBinding(Object bindingComponent, View root, int localFieldCount, View viewTop,
      View viewBottom, TextView tvTitle, TextView tvContent, TextView tvConfirm,
      TextView tvCancel) {
    // localFieldCount tells the base class how many observable fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged into the inflation, together with the dialog layout id.
    return ViewDataBinding.<NoticeDialogBinding>inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NoticeDialogBinding>inflateInternal(inflater, R.layout.dialog_notice, null, false, component);
  }

  public static NoticeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_notice; ViewDataBinding.bind
    // looks up the binding for that layout id.
    return (NoticeDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_notice);
  }
}
