/*
 * Abstract binding for item_news_video: it exposes the cover, avatar, divider, title and time
 * views plus a bindable NewsBean, and offers inflate and bind factories that resolve through
 * ViewDataBinding with that layout id. The subclass implements setNewsBean and decides what
 * reaches the views; overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemNewsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Written by the subclass's setNewsBean and returned by getNewsBean; null until set.
   */
  @Bindable
  protected NewsBean mNewsBean;

  /**
   * Takes view references the subclass has already resolved; the local field count goes to
   * ViewDataBinding.
   */
  protected ItemNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView avatarImage, View divider, TextView titleText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setNewsBean(@Nullable NewsBean newsBean);

  @Nullable
  public NewsBean getNewsBean() {
    return mNewsBean;
  }

  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated item is added to parent; otherwise parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsVideoBinding>inflateInternal(inflater, R.layout.item_news_video, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<ItemNewsVideoBinding>inflateInternal(inflater, R.layout.item_news_video, null, false, component);
  }

  public static ItemNewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_video.
    return (ItemNewsVideoBinding)bind(component, view, R.layout.item_news_video);
  }
}
