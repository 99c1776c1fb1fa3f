/*
 * Wraps the item_video_play layout, keeping its JzvdStd player, a title TextView and a duration
 * TextView, plus one bindable VideoBean.VideoItemBean. getVideoItem returns the protected field
 * directly. setVideoItem is abstract, leaving storage and display to a concrete subclass. Every
 * inflate overload ends in inflateInternal and every bind overload in ViewDataBinding.bind, both
 * with R.layout.item_video_play.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

public abstract class ItemVideoPlayBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected VideoBean.VideoItemBean videoItem;

  @NonNull
  public final JzvdStd player;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  /**
   * The player and both text views are resolved before construction and stay fixed in final
   * fields.
   */
  protected ItemVideoPlayBinding(Object bindingComponent, View root, int localFieldCount,
      JzvdStd player, TextView titleText, TextView durationText) {
    super(bindingComponent, root, localFieldCount);
    this.player = player;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  /**
   * Abstract: the subclass decides how the item reaches the player and the text views.
   */
  public abstract void setVideoItem(@Nullable VideoBean.VideoItemBean videoItem);

  @Nullable
  public VideoBean.VideoItemBean getVideoItem() {
    return this.videoItem;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with a null parent and attachToRoot false, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_video_play, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_video_play, null, false, bindingComponent);
  }

  public static ItemVideoPlayBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemVideoPlayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_video_play);
  }
}
