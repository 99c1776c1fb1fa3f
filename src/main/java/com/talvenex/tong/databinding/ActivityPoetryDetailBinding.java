/*
 * Exposes the back, more and search icons and the WebView of the activity_poetry_detail layout,
 * along with a bindable NewsBean, on top of ViewDataBinding. The inflate overloads create the
 * layout and its binding together, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component hand DataBindingUtil's default component to the variants that take
 * one. setNews is implemented by a subclass, which stores the bean in mNews for getNews to return.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ActivityPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final WebView wv;

  @Bindable
  protected NewsBean mNews;

  protected ActivityPoetryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivMore, ImageView ivSearch,
      WebView wv) {
    // The int passed up tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.wv = wv;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // Stays null until setNews has been called with a bean.
    return mNews;
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through, so the binding layer uses its global adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_poetry_detail through the data-binding mapper, which returns the matching
    // binding instance.
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, null, false, component);
  }

  public static ActivityPoetryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_poetry_detail view rather than inflating a fresh one.
    return (ActivityPoetryDetailBinding)bind(component, view, R.layout.activity_poetry_detail);
  }
}
