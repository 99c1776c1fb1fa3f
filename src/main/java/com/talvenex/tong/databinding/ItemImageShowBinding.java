/*
 * Wraps the image item layout, item_image_show_v, whose only exposed state is an image address
 * string held for data binding. A subclass implements setImageUrl, while getImageUrl just reads
 * the stored field back. Instances come from the inflate overloads, which build a new tree from
 * the layout, or from bind, which wraps an existing one; the short overloads forward with
 * DataBindingUtil's default component.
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

public abstract class ItemImageShowBinding extends ViewDataBinding {
  /**
   * Stays null until a value is stored, so getImageUrl may return null.
   */
  @Bindable
  protected String imageUrl;

  protected ItemImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this class, so the call fails with ClassCastException if the binding
    // made for item_image_show_v is of another type.
    return (ItemImageShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show_v, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemImageShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show_v, null, false, component);
  }

  public static ItemImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageShowBinding)ViewDataBinding.bind(component, view, R.layout.item_image_show_v);
  }
}
