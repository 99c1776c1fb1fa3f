/*
 * Gives typed access to the item_feedback_image layout: two image views and a bindable String.
 * Inflate overloads create the tree through inflateInternal with that layout id, and bind wraps an
 * existing one. Each takes DataBindingUtil's default component when no component is passed.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class FeedbackImageItemBinding extends ViewDataBinding {
  /**
   * Both image fields are final and assigned only in the constructor, so references callers hold
   * stay valid.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Backs getText; null until assigned, and it may stay null because the setter accepts null.
   */
  @Bindable
  protected String text;

  protected FeedbackImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_image, null, false, component);
  }

  public static FeedbackImageItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_feedback_image rather than building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackImageItemBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_image);
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Abstract, so the subclass decides how a new text is applied to the views.
   */
  public abstract void setText(@Nullable String text);
}
