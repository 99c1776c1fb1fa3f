/*
 * Wraps the large-image news item layout item_news_big_image, exposing a cover image, a thumbnail
 * image, a divider and text views for title, source, time and comments, together with a news item
 * for its binding expressions. The short inflate and bind overloads fill in DataBindingUtil's
 * default component and forward to the versions that name the layout.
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

public abstract class ItemNewsBigImageBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setNews stores an item; setNews is abstract and implemented by a subclass, while
   * getNews only reads this field.
   */
  @Bindable
  protected NewsBean news;

  /**
   * The seven views arrive in this parameter order (cover, thumb, divider, title, source, time,
   * comment), not field order, and are matched by position, so swapping two arguments of the same
   * type would compile but wire the wrong view.
   */
  protected ItemNewsBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView thumbImage, View divider, TextView titleText,
      TextView sourceText, TextView timeText, TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.divider = divider;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.commentText = commentText;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewsBigImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_big_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds the returned root to a container itself.
    return (ItemNewsBigImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_big_image, null, false, component);
  }

  public static ItemNewsBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree built from item_news_big_image, because the result is cast
    // to this class.
    return (ItemNewsBigImageBinding)ViewDataBinding.bind(component, view, R.layout.item_news_big_image);
  }
}
