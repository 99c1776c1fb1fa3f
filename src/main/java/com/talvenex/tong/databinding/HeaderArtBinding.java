/*
 * Provides typed fields for the layout_header_art views, namely a Banner, a RecyclerView and four
 * text views, plus a bindable NewsBean, on top of ViewDataBinding. The layout file name differs
 * from the class name, so inflate and bind refer to R.layout.layout_header_art. The overloads
 * without a component fall back to DataBindingUtil's default component. setNews is implemented by
 * a subclass, which keeps the bean in mNews for getNews to read.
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

public abstract class HeaderArtBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView dateView;

  @Bindable
  protected NewsBean mNews;

  protected HeaderArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout constraintLayout, View headerView, RecyclerView recycler,
      TextView titleView, TextView subtitleView, TextView authorView, TextView dateView) {
    // The observable-field count goes to the base class; each view reference is stored once here
    // and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.headerView = headerView;
    this.recycler = recycler;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.authorView = authorView;
    this.dateView = dateView;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // Returns null before any bean has been set.
    return mNews;
  }

  @NonNull
  public static HeaderArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the global binding adapters handle any expressions in the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_header_art, the layout this header binding belongs to, and lets the mapper
    // build the binding for it.
    return ViewDataBinding.<HeaderArtBinding>inflateInternal(inflater, R.layout.layout_header_art, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; a header view like this one is typically attached afterwards by
    // whatever hosts it.
    return ViewDataBinding.<HeaderArtBinding>inflateInternal(inflater, R.layout.layout_header_art, null, false, component);
  }

  public static HeaderArtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderArtBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing layout_header_art view; the cast holds because the mapper returns this
    // layout's binding.
    return (HeaderArtBinding)bind(component, view, R.layout.layout_header_art);
  }
}
