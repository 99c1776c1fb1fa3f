/*
 * Binds the thumbnail, play icon, title and duration views of the item_search_column layout to a
 * VideoBean.VideoItemBean variable. Instances come from the inflate overloads or from bind on an
 * existing view. Each path calls ViewDataBinding with this layout's resource, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The video is then provided
 * through setVideo and read back with getVideo.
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
import com.talvenex.tong.bean.VideoBean;

public abstract class ItemSearchColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the nested VideoItemBean, so a whole VideoBean cannot be set directly; null until a
   * value is stored.
   */
  @Bindable
  protected VideoBean.VideoItemBean video;

  /**
   * Order is thumbnail, playIcon, titleText, durationText, which differs from the field order.
   * Both the image pair and the text pair share types, so swapped arguments would still compile.
   */
  protected ItemSearchColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView playIcon, TextView titleText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  public abstract void setVideo(@Nullable VideoBean.VideoItemBean video);

  @Nullable
  public VideoBean.VideoItemBean getVideo() {
    return video;
  }

  @NonNull
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false only borrows root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_column, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_column, null, false, component);
  }

  public static ItemSearchColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_search_column hierarchy for this cast to hold.
    return (ItemSearchColumnBinding)ViewDataBinding.bind(component, view, R.layout.item_search_column);
  }
}
