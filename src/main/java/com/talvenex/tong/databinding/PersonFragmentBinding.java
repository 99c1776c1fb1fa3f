/*
 * Binds the person fragment layout, exposing thirty-three child views and one bindable
 * View.OnClickListener. The fragment gets an instance from the inflate factories or from bindView,
 * and both pass fragment_person_v2 to ViewDataBinding with the default component unless one is
 * given. It then calls setClickListener, which a concrete subclass implements, so that one
 * listener object is held for the layout. The list, the refresh container, the switch and the many
 * TextViews are reached directly through the public final fields.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.SwitchButton;

public abstract class PersonFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field below, it is non-null and assigned exactly once in the constructor.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The list inside this layout; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * CustomRefreshView comes from the com.android.base.widgets package and is stored like any plain
   * view.
   */
  @NonNull
  public final CustomRefreshView refreshView;

  /**
   * SwitchButton is the project's own widget from com.talvenex.tong.widget, not a framework class.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * The TextView fields are declared in text order (textView1, textView10 … textView19, textView2,
   * textView20 …), so declaration order says nothing about numbering.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Unlike the field declarations, the TextView parameters run in numeric order from textView1 to
   * textView23, and callers must follow this order.
   */
  protected PersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintLayout, ImageView imageView,
      ImageView imageView2, ImageView imageView3, LinearLayout linearLayout,
      LinearLayout linearLayout2, RecyclerView recyclerView, CustomRefreshView refreshView,
      SwitchButton switchButton, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23) {
    // Every field is final, so each assignment below must run here and exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.switchButton = switchButton;
    // Assignments match parameters by name, so the order of these lines has no effect on which
    // view lands in which field.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static PersonFragmentBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Default component and no parent, so the root comes back detached from any hierarchy.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonFragmentBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // A fragment's onCreateView would pass its container as group with attachToParent false,
    // leaving the fragment manager to attach the root.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonFragmentBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Deprecated together with the other overload that takes a component argument.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person_v2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PersonFragmentBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person_v2, group, attachToParent, component);
  }

  public static PersonFragmentBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonFragmentBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view is the root of fragment_person_v2.
    return (PersonFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_person_v2);
  }
}
