/*
 * Data binding for the item_art_channel_mul_image list row: a RecyclerView, an image, a content
 * LinearLayout, title, source, time and comment texts, and a divider view. The row also carries
 * one bindable NewsBean. getNews reads mNews, while setNews is abstract, so storing the bean and
 * pushing it into the views is up to a subclass. Instances come from the static inflate and bind
 * overloads, which pass this layout id to ViewDataBinding and use DataBindingUtil's default
 * component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Binding for the item_art_channel_mul_image layout.
 */
public abstract class ItemArtChannelMulImageBinding extends ViewDataBinding {
  protected ItemArtChannelMulImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, ImageView imageView, LinearLayout contentLayout, TextView titleText,
      TextView sourceText, TextView timeText, TextView commentText, View divider) {
    // Only stores the views; the argument order here must match the order the subclass passes them
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.commentText = commentText;
    this.divider = divider;
  }

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView imageView;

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
  public final View divider;

  @Bindable
  protected NewsBean mNews;

  /**
   * Accepts null, which a subclass must handle when clearing the row.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemArtChannelMulImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArtChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent; a RecyclerView adapter usually prefers the overload
    // with a parent so the row gets proper layout params.
    return ViewDataBinding.<ItemArtChannelMulImageBinding>inflateInternal(inflater, R.layout.item_art_channel_mul_image, null, false, component);
  }

  @NonNull
  public static ItemArtChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArtChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For adapter rows, attachToRoot must be false, since RecyclerView adds item views itself.
    return ViewDataBinding.<ItemArtChannelMulImageBinding>inflateInternal(inflater, R.layout.item_art_channel_mul_image, root, attachToRoot, component);
  }

  public static ItemArtChannelMulImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArtChannelMulImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_art_channel_mul_image; the layout id passed
    // to bind selects the binding class.
    return (ItemArtChannelMulImageBinding)bind(component, view, R.layout.item_art_channel_mul_image);
  }
}
