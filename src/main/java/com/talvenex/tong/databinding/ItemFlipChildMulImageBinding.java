/*
 * Holds the cover image, an image list RecyclerView, title and time texts and a plain container
 * view for the item_flip_child_mul_image layout, all bound to one NewsBean. Instances come from
 * the inflate or bind overloads, which all hand this layout's resource to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The news item is then pushed
 * in through setNews.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemFlipChildMulImageBinding extends ViewDataBinding {
  /**
   * Typed as View rather than a layout class, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewsBean news;

  /**
   * Parameters run cover, container, imageList, titleText, timeText, which differs from the field
   * declaration order; a subclass must pass views in this parameter order, not the field order.
   */
  protected ItemFlipChildMulImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, View container, RecyclerView imageList,
      TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.container = container;
    this.imageList = imageList;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemFlipChildMulImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlipChildMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlipChildMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_mul_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFlipChildMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_mul_image, null, false, component);
  }

  public static ItemFlipChildMulImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlipChildMulImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_flip_child_mul_image hierarchy for this cast to hold.
    return (ItemFlipChildMulImageBinding)ViewDataBinding.bind(component, view, R.layout.item_flip_child_mul_image);
  }
}
