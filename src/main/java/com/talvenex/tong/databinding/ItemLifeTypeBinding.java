/*
 * Binds the item_life_type layout to a single LifeDataBean.MinisBean and keeps no view fields.
 * Instances come from the inflate and bind overloads, all of which reach ViewDataBinding with
 * R.layout.item_life_type. The bean is passed in through setMinis, which is abstract. getMinis
 * returns the protected minis field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LifeDataBean;

public abstract class ItemLifeTypeBinding extends ViewDataBinding {
  /**
   * Protected so the subclass implementing setMinis can write it; it may be null.
   */
  @Bindable
  protected LifeDataBean.MinisBean minis;

  /**
   * Takes no views, since the class stores none.
   */
  protected ItemLifeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMinis(@Nullable LifeDataBean.MinisBean minis);

  @Nullable
  public LifeDataBean.MinisBean getMinis() {
    return minis;
  }

  @NonNull
  public static ItemLifeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component and inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLifeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLifeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_type, null, false, component);
  }

  public static ItemLifeTypeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLifeTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_life_type.
    return (ItemLifeTypeBinding)bind(component, view, R.layout.item_life_type);
  }
}
