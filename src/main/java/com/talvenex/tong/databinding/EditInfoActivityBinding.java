/*
 * Binds the edit info activity layout, exposing eight child views and no bindable variables.
 * Callers obtain an instance through the inflate factories for a fresh view tree or through
 * bindView for one that already exists, and both paths pass the activity_edit_info layout id to
 * ViewDataBinding. Because there is no setter, the activity reads and writes the two EditText
 * fields, the TextViews and the TitleBar directly through these public final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class EditInfoActivityBinding extends ViewDataBinding {
  /**
   * Container view of the layout; like every view field here it is non-null and fixed once the
   * constructor runs.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * First of the two input fields; its text is read straight from the widget because no variable
   * is bound to it.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * TitleBar comes from the com.hjq.bar library and is stored like any other view.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * The view arguments must be passed in this order, because each one is assigned to the field
   * with the same name.
   */
  protected EditInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText editText1, EditText editText2,
      LinearLayout linearLayout, TitleBar titleBar, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static EditInfoActivityBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Convenience overload with the default component and no parent, which suits a root later
    // passed to setContentView.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditInfoActivityBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // Passing group lets the root resolve its layout params against that container even when
    // attachToParent is false.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditInfoActivityBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Deprecated in favour of the overloads that supply the default component themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditInfoActivityBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, group, attachToParent, component);
  }

  public static EditInfoActivityBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditInfoActivityBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // Binding a view that is not the root of activity_edit_info would not produce this type, so
    // callers pass only that root.
    return (EditInfoActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_info);
  }
}
