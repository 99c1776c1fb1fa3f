/*
 * Holds the views of the item_channel_big_image layout: two images, a LinearLayout with title,
 * source, date and count texts, and a divider. It also carries one bindable NewsBean. A caller
 * inflates or binds the layout through the static methods and then hands the bean to setNews.
 * setNews is abstract, so a subclass supplies it, while getNews reads the protected news field
 * directly.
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
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemChannelBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Protected so the subclass that implements setNews can write it. getNews returns exactly this
   * field and may return null.
   */
  @Bindable
  protected NewsBean news;

  /**
   * The views arrive already resolved. This constructor only stores them after passing the
   * component, root and local field count up to ViewDataBinding.
   */
  protected ItemChannelBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMain, ImageView imageSecond, LinearLayout contentLayout, TextView titleText,
      TextView sourceText, TextView dateText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMain = imageMain;
    this.imageSecond = imageSecond;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.dateText = dateText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemChannelBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Runs through the deprecated two-argument overload, which inflates with no parent, attach
    // false and DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is named only in these two inflateInternal calls and the bind cast below, so
    // changing the layout means changing all three.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_big_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChannelBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_big_image, null, false, component);
  }

  public static ItemChannelBigImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelBigImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding belongs to item_channel_big_image.
    return (ItemChannelBigImageBinding)bind(component, view, R.layout.item_channel_big_image);
  }
}
