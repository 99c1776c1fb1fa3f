/*
 * Declares the views of the layout_header_tc header, which are a Banner, a RecyclerView, four
 * TextViews and a divider inside a ConstraintLayout, together with one bindable NewsBean. The news
 * field is written by a concrete subclass through its setNews, and getNews reads it back. Every
 * inflate and bind overload passes layout_header_tc to ViewDataBinding and casts the result to
 * this type.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.youth.banner.Banner;

public abstract class NewsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView abstractView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected NewsBean news;

  protected NewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout headerLayout, View dividerView, RecyclerView recyclerView,
      TextView titleView, TextView abstractView, TextView sourceView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.abstractView = abstractView;
    this.sourceView = sourceView;
    this.timeView = timeView;
  }

  /**
   * The concrete binding implements this, and it has to store the bean in the news field for
   * getNews to return it.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_tc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with a null parent and attachToRoot false, so no container's layout parameters
    // are applied and the caller must attach the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_tc, null, false, component);
  }

  public static NewsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsHeaderBinding)ViewDataBinding.bind(component, view, R.layout.layout_header_tc);
  }
}
