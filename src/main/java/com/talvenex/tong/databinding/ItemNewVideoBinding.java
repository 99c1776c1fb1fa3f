/*
 * Binds the item_new_video layout: it exposes the layout's cover image and two text views and
 * holds a NewsSearchBean that a concrete subclass receives through setNewsSearchBean. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind
 * overloads end in ViewDataBinding.bind. Where the caller gives no component, the default
 * component is filled in.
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
import com.talvenex.tong.bean.NewsSearchBean;

public abstract class ItemNewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected NewsSearchBean mNewsSearchBean;

  protected ItemNewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * The concrete binding implements this and decides how the bean reaches the views; null is
   * accepted.
   */
  public abstract void setNewsSearchBean(@Nullable NewsSearchBean newsSearchBean);

  @Nullable
  public NewsSearchBean getNewsSearchBean() {
    return mNewsSearchBean;
  }

  @NonNull
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then follows the two-argument form, which inflates with a null
    // parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which layout is inflated; parent and attachToParent are passed straight
    // through with it.
    return ViewDataBinding.<ItemNewVideoBinding>inflateInternal(inflater, R.layout.item_new_video, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and false, so the result is not attached
    // anywhere.
    return ViewDataBinding.<ItemNewVideoBinding>inflateInternal(inflater, R.layout.item_new_video, null, false, component);
  }

  public static ItemNewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id tying the view to this binding type, so view is expected to
    // be the root of an item_new_video layout.
    return (ItemNewVideoBinding)bind(component, view, R.layout.item_new_video);
  }
}
