/*
 * Gives typed access to the item_image_show2_v2 layout and one bindable String; it exposes no view
 * fields. Inflate overloads build the tree through inflateInternal with that layout id, and bind
 * wraps an existing tree. Any overload without a component uses DataBindingUtil's default.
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

public abstract class ImageShow2ItemBinding extends ViewDataBinding {
  /**
   * Backs getText; null until assigned.
   */
  @Bindable
  protected String text;

  protected ImageShow2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageShow2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageShow2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageShow2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show2_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageShow2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show2_v2, null, false, component);
  }

  public static ImageShow2ItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_image_show2_v2 instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShow2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageShow2ItemBinding)ViewDataBinding.bind(component, view, R.layout.item_image_show2_v2);
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Abstract, so the subclass decides how a new text reaches the views; null is accepted.
   */
  public abstract void setText(@Nullable String text);
}
