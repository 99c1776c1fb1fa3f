/*
 * Holds typed references to the views of the activity_find_password layout, plus a bindable click
 * listener, on top of ViewDataBinding. The inflate overloads create the layout and its binding in
 * one step, and bind attaches the binding to a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component on to the ones that take
 * one. setClickListener is left to a subclass, which stores the listener in mClickListener, and
 * getClickListener reads that field back.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView getCodeView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView backView;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityFindPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView, EditText accountInput, EditText codeInput,
      LinearLayout contentLayout, TitleBar titleBar, TextView getCodeView, TextView nextView,
      TextView backView) {
    // _localFieldCount tells the base class how many observable fields it must track; the base
    // class sizes its field-observer table from this number.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.getCodeView = getCodeView;
    this.nextView = nextView;
    this.backView = backView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until setClickListener has stored a listener.
    return mClickListener;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params to the inflated view
    // without adding the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_find_password and returns the binding that the data-binding mapper builds
    // for that layout, cast to this type.
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout params until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, null, false, component);
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing activity_find_password view instead of inflating a new
    // one.
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}
