/*
 * Wraps the problem type item layout item_problem_type, whose only exposed state is a ProblemBean
 * for its binding expressions; no child views are exposed as fields. The setter is abstract and
 * implemented by a subclass, and getProblem returns the stored field, null until one is set.
 * Inflate builds a new tree from the layout and bind wraps an existing one; the short overloads
 * forward with DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ProblemBean;

public abstract class ItemProblemTypeBinding extends ViewDataBinding {
  @Bindable
  protected ProblemBean problem;

  /**
   * Only the root and the binding bookkeeping reach the superclass, since this layout exposes no
   * named child views.
   */
  protected ItemProblemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProblem(@Nullable ProblemBean problem);

  @Nullable
  public ProblemBean getProblem() {
    return problem;
  }

  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProblemTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_problem_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProblemTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_problem_type, null, false, component);
  }

  public static ItemProblemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree built from item_problem_type, because the result is cast to
    // this class.
    return (ItemProblemTypeBinding)ViewDataBinding.bind(component, view, R.layout.item_problem_type);
  }
}
