/*
 * Exposes the two pictures and the source, time and title texts of the item_china_news_h_child
 * layout, and carries one NewsBean as its binding variable. A caller creates an instance with
 * inflate, or wraps an existing view with bind, then supplies the news item through setNews;
 * getNews returns the protected field. All creation paths call ViewDataBinding with this layout's
 * resource, defaulting the component to DataBindingUtil.getDefaultComponent() where none is
 * passed.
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

public abstract class ItemChinaNewsHChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureOne;

  @NonNull
  public final ImageView pictureTwo;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewsBean news;

  /**
   * Parameter order is pictureOne, pictureTwo, sourceText, timeText, titleText, each stored in the
   * same-named field, so a subclass must pass views in this order.
   */
  protected ItemChinaNewsHChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pictureOne, ImageView pictureTwo, TextView sourceText, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureOne = pictureOne;
    this.pictureTwo = pictureTwo;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass; getNews reflects the value only once that subclass writes the
   * news field.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemChinaNewsHChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChinaNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChinaNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot false gives an unattached hierarchy, as the
    // two-argument overload below does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_china_news_h_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChinaNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_china_news_h_child, null, false, component);
  }

  public static ItemChinaNewsHChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChinaNewsHChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_china_news_h_child hierarchy for this cast to hold.
    return (ItemChinaNewsHChildBinding)ViewDataBinding.bind(component, view, R.layout.item_china_news_h_child);
  }
}
