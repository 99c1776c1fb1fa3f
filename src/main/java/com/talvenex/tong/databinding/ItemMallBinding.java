/*
 * Declares the binding for a mall list item: a divider view, a cover image and a name text, plus a
 * bindable PersonMallsBean. setMall is abstract and implemented by the generated subclass, while
 * getMall returns the field directly. All inflate and bind overloads resolve to R.layout.item_mall
 * and use DataBindingUtil's default component when none is passed.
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
import com.talvenex.tong.bean.PersonMallsBean;

public abstract class ItemMallBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected PersonMallsBean mMall;

  protected ItemMallBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      ImageView imgCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are fixed at construction; the fields are final and never reassigned.
    this.divider = divider;
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  public abstract void setMall(@Nullable PersonMallsBean mall);

  @Nullable
  public PersonMallsBean getMall() {
    return mMall;
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_mall and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ItemMallBinding>inflateInternal(inflater, R.layout.item_mall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMallBinding>inflateInternal(inflater, R.layout.item_mall, null, false, component);
  }

  @NonNull
  public static ItemMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a view already inflated from R.layout.item_mall, for example one created with a
    // plain LayoutInflater.
    return (ItemMallBinding)bind(component, view, R.layout.item_mall);
  }
}
