/*
 * Binds the image show item layout to a single nullable String. The static factories inflate or
 * bind the item_image_show_v2 layout through ViewDataBinding, using the default component unless
 * one is given. setText, which a concrete subclass implements, supplies the string, and getText
 * returns the stored value.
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

public abstract class ImageShowItemBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  /**
   * There are no view fields, so nothing is stored beyond what ViewDataBinding keeps itself.
   */
  protected ImageShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ImageShowItemBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Default component and no parent, so the root comes back detached and has unresolved layout
    // params.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageShowItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // When group is non-null and attachToParent is false, the root takes its layout params from
    // group but is not added to it.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageShowItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show_v2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ImageShowItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show_v2, group, attachToParent, component);
  }

  public static ImageShowItemBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShowItemBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The cast is valid only when the view is the root of item_image_show_v2.
    return (ImageShowItemBinding) ViewDataBinding.bind(component, view, R.layout.item_image_show_v2);
  }
}
