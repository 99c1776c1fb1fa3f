/*
 * Base binding for the item_channel_no_image layout. It exposes an image, a container, four text
 * views for title, source, time and comments, a likes text and a divider, all passed in by the
 * concrete subclass's constructor. Its one variable is a NewsBean that the subclass's setNews
 * stores and writes into those views. Instances come from inflate, for a new view tree, or from
 * bind, for an already inflated view. The overloads without a component use DataBindingUtil's
 * default.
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

public abstract class ItemChannelNoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView likes;

  @NonNull
  public final View divider;

  /**
   * The bean the subclass last stored through setNews; getNews returns it and is null until
   * setNews is first called.
   */
  @Bindable
  protected NewsBean news;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views arrive already found, so this constructor only stores them.
   */
  protected ItemChannelNoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, TextView title, TextView source, TextView time,
      TextView comments, TextView likes, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.title = title;
    this.source = source;
    this.time = time;
    this.comments = comments;
    this.likes = likes;
    this.divider = divider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemChannelNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channel_no_image and returns its binding. attachToRoot decides whether the new
    // view is added to root or only sized by it.
    return (ItemChannelNoImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_no_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a hierarchy itself.
    return (ItemChannelNoImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_no_image, null, false, component);
  }

  public static ItemChannelNoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelNoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_channel_no_image, because the binding is looked
    // up by that layout id.
    return (ItemChannelNoImageBinding)ViewDataBinding.bind(component, view, R.layout.item_channel_no_image);
  }
}
