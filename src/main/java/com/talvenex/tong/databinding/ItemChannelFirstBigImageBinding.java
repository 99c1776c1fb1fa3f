/*
 * Declares the binding for item_channel_first_big_image, exposing eight of its views as public
 * final fields plus one bindable NewsBean. Callers get an instance from a static inflate or bind
 * factory, then hand it a bean through setNews, which only the concrete subclass implements.
 * getNews just reads the protected news field. The factories without a component argument fill in
 * DataBindingUtil's default before reaching ViewDataBinding.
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

public abstract class ItemChannelFirstBigImageBinding extends ViewDataBinding {
  @Bindable
  protected NewsBean news;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View divider;

  protected ItemChannelFirstBigImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, ImageView badge, LinearLayout container,
      TextView title, TextView source, TextView time, TextView comment, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.badge = badge;
    this.container = container;
    this.title = title;
    this.source = source;
    this.time = time;
    this.comment = comment;
    this.divider = divider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // Returns null unless the subclass's setNews has stored a bean.
    return news;
  }

  @NonNull
  public static ItemChannelFirstBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelFirstBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFirstBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets binding adapters come from a custom DataBindingComponent; the
    // newer overloads pass the default one here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_first_big_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChannelFirstBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_first_big_image, null, false, component);
  }

  public static ItemChannelFirstBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelFirstBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (ItemChannelFirstBigImageBinding)ViewDataBinding.bind(component, view, R.layout.item_channel_first_big_image);
  }
}
