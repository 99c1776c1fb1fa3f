/*
 * Exposes the LinearLayout root and the name TextView of the item_circle_menu layout, along with a
 * bindable ColumnTypeBean, on top of ViewDataBinding. The inflate overloads create the layout and
 * its binding together, and the bind overloads attach to an existing view. Overloads without a
 * component pass DataBindingUtil's default component to the variants that take one. setColumnType
 * is implemented by a subclass and stores into mColumnType.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemCircleMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected ColumnTypeBean mColumnType;

  protected ItemCircleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameView) {
    // Stores the two view references after the base class has recorded the root and the
    // observable-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }

  public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

  @Nullable
  public ColumnTypeBean getColumnType() {
    // Null until a ColumnTypeBean has been set.
    return mColumnType;
  }

  @NonNull
  public static ItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper inflates item_circle_menu and returns the binding registered for that layout id,
    // cast to this type.
    return ViewDataBinding.<ItemCircleMenuBinding>inflateInternal(inflater, R.layout.item_circle_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root carries no container layout params until it is attached.
    return ViewDataBinding.<ItemCircleMenuBinding>inflateInternal(inflater, R.layout.item_circle_menu, null, false, component);
  }

  public static ItemCircleMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an item_circle_menu view that has already been inflated.
    return (ItemCircleMenuBinding)bind(component, view, R.layout.item_circle_menu);
  }
}
