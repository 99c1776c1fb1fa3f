/*
 * Data binding for the item_channel_small_image list row: a cover image, an icon image, a content
 * LinearLayout, five text views (title, source, time, comment, count) and a divider. The row also
 * carries one bindable NewsBean. getNews returns mNews, and because setNews is abstract, a
 * subclass stores the bean and writes it into the views. The static inflate and bind overloads
 * pass this layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Binding for the item_channel_small_image layout.
 */
public abstract class ItemChannelSmallImageBinding extends ViewDataBinding {
  protected ItemChannelSmallImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView iconImage, LinearLayout contentLayout, TextView titleText,
      TextView sourceText, TextView timeText, TextView commentText, TextView countText,
      View divider) {
    // super must run first; then the nine views are stored exactly as passed, so argument order
    // decides which field gets which view.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.commentText = commentText;
    this.countText = countText;
    this.divider = divider;
  }

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @Bindable
  protected NewsBean mNews;

  /**
   * Null is allowed, so a subclass must tolerate an unset row.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemChannelSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned row is detached.
    return ViewDataBinding.<ItemChannelSmallImageBinding>inflateInternal(inflater, R.layout.item_channel_small_image, null, false, component);
  }

  @NonNull
  public static ItemChannelSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, the inflater can use it for layout params even if attachToRoot is
    // false; an adapter row must not be attached here.
    return ViewDataBinding.<ItemChannelSmallImageBinding>inflateInternal(inflater, R.layout.item_channel_small_image, root, attachToRoot, component);
  }

  public static ItemChannelSmallImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelSmallImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Rebinds an already inflated row; the layout id selects the binding class before the cast.
    return (ItemChannelSmallImageBinding)bind(component, view, R.layout.item_channel_small_image);
  }
}
