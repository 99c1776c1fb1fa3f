/*
 * Wraps the city detail layout layout_city_detial, exposing a banner, a RecyclerView, an
 * ExpandTextView, an image view, a divider and four text views for title, subtitle, content and
 * date, together with a news item for its binding expressions. setNews is abstract and implemented
 * by a subclass; getNews reads the stored field, which is null until set. Instances come from the
 * inflate overloads, which build a tree from the layout, or from bind, which wraps an existing
 * one; the short overloads forward with DataBindingUtil's default component.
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
import com.talvenex.tong.widget.ExpandTextView;
import com.youth.banner.Banner;

public abstract class LayoutCityDetialBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewsBean news;

  /**
   * Declared after news rather than with the other views, but set in the constructor like them.
   */
  @NonNull
  public final ExpandTextView expandText;

  /**
   * Arguments are matched by position in this order, banner first and divider last; several are
   * TextViews, so reordering them would compile yet bind the wrong view to each field.
   */
  protected LayoutCityDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView contentText, ExpandTextView expandText, TextView dateText, ImageView imageView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.expandText = expandText;
    this.dateText = dateText;
    this.imageView = imageView;
    this.divider = divider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static LayoutCityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCityDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCityDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_city_detial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment; the caller adds the returned root to a container itself.
    return (LayoutCityDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_city_detial, null, false, component);
  }

  public static LayoutCityDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCityDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree built from layout_city_detial; the result is cast to this
    // class.
    return (LayoutCityDetialBinding)ViewDataBinding.bind(component, view, R.layout.layout_city_detial);
  }
}
