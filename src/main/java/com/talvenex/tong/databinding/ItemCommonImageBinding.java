/*
 * Base binding for the item_common_image layout, holding one PhotoView and no bindable variable,
 * so callers load the image into photo themselves. inflate builds a new view tree and bind wraps
 * an existing one; every overload ends in a ViewDataBinding call keyed on
 * R.layout.item_common_image. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemCommonImageBinding extends ViewDataBinding {
  /**
   * PhotoView is an ImageView that supports zooming and panning by touch.
   */
  @NonNull
  public final PhotoView photo;

  protected ItemCommonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (ItemCommonImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return (ItemCommonImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_image, null, false, component);
  }

  public static ItemCommonImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from item_common_image match this binding's layout id.
    return (ItemCommonImageBinding)ViewDataBinding.bind(component, view, R.layout.item_common_image);
  }
}
