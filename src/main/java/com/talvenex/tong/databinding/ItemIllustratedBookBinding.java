/*
 * Abstract binding for item_illustrated_book with one text view, textName, and one bindable
 * ColumnTypeBean. The subclass implements setColumnType, which decides how the bean reaches the
 * view; getColumnType returns the stored bean. Static factories either inflate the layout or bind
 * an existing view, and the overloads without a component forward with DataBindingUtil's default.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemIllustratedBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  /**
   * Written by the subclass's setColumnType and returned unchanged by getColumnType; it is null
   * until set.
   */
  @Bindable
  protected ColumnTypeBean columnType;

  /**
   * textName arrives already resolved from the inflated layout, and it is stored only after
   * ViewDataBinding has been set up with the root.
   */
  protected ItemIllustratedBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    return columnType;
  }

  @NonNull
  public static ItemIllustratedBookBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is returned detached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIllustratedBookBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root; attachToParent
    // decides only whether the root is added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemIllustratedBookBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemIllustratedBookBinding>inflateInternal(inflater, R.layout.item_illustrated_book, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemIllustratedBookBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No container is given, so the root has no layout parameters from a parent and is not
    // attached.
    return ViewDataBinding.<ItemIllustratedBookBinding>inflateInternal(inflater, R.layout.item_illustrated_book, null, false, bindingComponent);
  }

  public static ItemIllustratedBookBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemIllustratedBookBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds for a view inflated from item_illustrated_book, since bind resolves the
    // binding by that layout id.
    return (ItemIllustratedBookBinding)bind(bindingComponent, view, R.layout.item_illustrated_book);
  }
}
