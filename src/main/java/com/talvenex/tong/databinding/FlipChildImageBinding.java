/*
 * Binds the item_flip_child_image layout and holds a bindable NewsBean. The layout's views are
 * cover and thumbnail images, a divider, and title, source and time texts. The inflate overloads
 * create the view tree and the binding together through ViewDataBinding.inflateInternal, while
 * bind attaches a binding to a root already inflated from the same layout. The one-argument
 * variants only add DataBindingUtil's default component before delegating.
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

public abstract class FlipChildImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View flipDivider;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Holds the last bean given to setNews; it is null before that, and getNews returns it
   * unchanged.
   */
  @Bindable
  protected NewsBean news;

  /**
   * coverImage and thumbImage share a type, as do the three TextViews, so the compiler cannot
   * catch a swapped argument. The order here is cover, thumb, divider, title, source, time.
   */
  protected FlipChildImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView thumbImage, View flipDivider, TextView newsTitle,
      TextView newsSource, TextView newsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.flipDivider = flipDivider;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.thumbImage = thumbImage;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  /**
   * Abstract, so how, or whether, the bean reaches the views is decided by the implementing
   * subclass.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static FlipChildImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlipChildImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_image, null, false, component);
  }

  @NonNull
  public static FlipChildImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is used only for layout params and attachment. With attachToRoot false and a parent, the
   * view is inflated with that parent's layout params but not added, which is what RecyclerView
   * adapters need.
   */
  @Deprecated
  @NonNull
  public static FlipChildImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_image, root, attachToRoot, component);
  }

  public static FlipChildImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding built for item_flip_child_image to this type.
   */
  @Deprecated
  public static FlipChildImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlipChildImageBinding)ViewDataBinding.bind(component, view, R.layout.item_flip_child_image);
  }
}
