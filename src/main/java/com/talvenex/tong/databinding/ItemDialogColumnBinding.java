/*
 * Abstract binding for item_dialog_column that exposes no view fields, only one bindable
 * LocalTabBean named tab. The subclass implements setTab, which decides how the bean reaches the
 * layout's views; getTab returns the stored bean. Static factories inflate the layout or bind an
 * existing view, with the short forms supplying DataBindingUtil's default component.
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
import com.talvenex.tong.bean.LocalTabBean;

public abstract class ItemDialogColumnBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTab and returned unchanged by getTab; it is null until a tab is
   * set.
   */
  @Bindable
  protected LocalTabBean tab;

  /**
   * Receives no view arguments, so callers reach the layout's views only through getRoot.
   */
  protected ItemDialogColumnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTab(@Nullable LocalTabBean tab);

  @Nullable
  public LocalTabBean getTab() {
    return tab;
  }

  @NonNull
  public static ItemDialogColumnBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the root is returned unattached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogColumnBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout parameters, whether or not attachToParent adds
    // the root to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemDialogColumnBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDialogColumnBinding>inflateInternal(inflater, R.layout.item_dialog_column, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemDialogColumnBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false attach, the root comes back detached and without layout
    // parameters from a container.
    return ViewDataBinding.<ItemDialogColumnBinding>inflateInternal(inflater, R.layout.item_dialog_column, null, false, bindingComponent);
  }

  public static ItemDialogColumnBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemDialogColumnBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves the binding by this layout id; the cast assumes the view came from
    // item_dialog_column.
    return (ItemDialogColumnBinding)bind(bindingComponent, view, R.layout.item_dialog_column);
  }
}
