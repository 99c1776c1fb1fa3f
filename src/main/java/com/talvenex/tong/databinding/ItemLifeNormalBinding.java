/*
 * Binds the icon, title and subtitle views of the item_life_normal layout and carries a
 * LifeDataBean.MinisBean as its single binding variable. Creation goes through the inflate
 * overloads or bind, each reaching ViewDataBinding with this layout's resource id, and the default
 * component from DataBindingUtil is used when none is passed. The bean is then supplied with
 * setMinisBean and read back with getMinisBean.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LifeDataBean;

public abstract class ItemLifeNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as the nested MinisBean class, not LifeDataBean itself, so a LifeDataBean instance
   * cannot be set here directly; null until a value is stored.
   */
  @Bindable
  protected LifeDataBean.MinisBean minisBean;

  /**
   * Views arrive as icon, title, subtitle, unlike the field order icon, subtitle, title. Title and
   * subtitle share a type, so swapping them would compile and show text in the wrong view.
   */
  protected ItemLifeNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setMinisBean(@Nullable LifeDataBean.MinisBean minisBean);

  @Nullable
  public LifeDataBean.MinisBean getMinisBean() {
    return minisBean;
  }

  @NonNull
  public static ItemLifeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLifeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLifeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_normal, null, false, component);
  }

  public static ItemLifeNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLifeNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLifeNormalBinding)ViewDataBinding.bind(component, view, R.layout.item_life_normal);
  }
}
