/*
 * Gives typed access to the item_index_top_banner layout: two images, title, date and source text,
 * a divider, and a bindable NewsBean. The constructor takes the six views from a subclass and
 * stores each one once. Every static factory ends in inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component when the caller passes none.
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

public abstract class IndexTopBannerItemBinding extends ViewDataBinding {
  /**
   * The six view fields are final and set only in the constructor, so references held by callers
   * stay valid.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final View divider;

  /**
   * Backs getNewsBean; null until assigned.
   */
  @Bindable
  protected NewsBean newsBean;

  /**
   * Two ImageViews and three TextViews share types, so only the argument order decides which view
   * lands in which field, and swapping two of them still compiles.
   */
  protected IndexTopBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, TextView titleText, TextView dateText, TextView sourceText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.divider = divider;
  }

  @NonNull
  public static IndexTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_top_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_top_banner, null, false, component);
  }

  public static IndexTopBannerItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_index_top_banner instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexTopBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexTopBannerItemBinding)ViewDataBinding.bind(component, view, R.layout.item_index_top_banner);
  }

  @Nullable
  public NewsBean getNewsBean() {
    return newsBean;
  }

  /**
   * Abstract, so the subclass decides how a new NewsBean is applied; null is accepted.
   */
  public abstract void setNewsBean(@Nullable NewsBean newsBean);
}
