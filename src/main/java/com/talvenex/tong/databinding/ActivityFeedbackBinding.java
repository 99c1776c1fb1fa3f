/*
 * Exposes the views of the activity_feedback layout as typed final fields, and offers static
 * factories that either wrap an already inflated view or inflate a new one. Every factory ends in
 * one of two ViewDataBinding calls, bind or inflateInternal, which gets R.layout.activity_feedback
 * and whose result is cast to this type. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their component overload.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/**
 * Abstract: a subclass passes the view references to the constructor, and because the fields are
 * final each reference stays fixed for the life of the binding.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView tagRecycler;

  /**
   * The first three arguments go straight to ViewDataBinding; the seven views are then stored
   * exactly as passed in, with no checks.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText contentEdit, EditText contactEdit, RecyclerView imageRecycler,
      TitleBar titleBar, TextView countText, RecyclerView tagRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.imageRecycler = imageRecycler;
    this.titleBar = titleBar;
    this.countText = countText;
    this.tagRecycler = tagRecycler;
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // R.layout.activity_feedback.
    return (ActivityFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_feedback);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through unchanged; with a null parent, LayoutInflater attaches
    // nothing whatever the flag says.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the inflated root detached, and without layout
    // params taken from any parent.
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }
}
