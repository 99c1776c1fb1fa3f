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

/**
 * Binding for activity_poetry_detail. It holds three image views, a WebView and the NewsBean
 * variable.
 */
public abstract class ActivityPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final WebView webView;

  /**
   * Null until setNews is called. getNews returns the last value set, including null.
   */
  @Bindable
  protected NewsBean mNews;

  protected ActivityPoetryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverView, ImageView shareView, ImageView backView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.shareView = shareView;
    this.backView = backView;
    this.webView = webView;
  }

  /**
   * A subclass supplies this. Null is accepted.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The component overloads are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params until attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, null, false, component);
  }

  public static ActivityPoetryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_poetry_detail, or the lookup by that layout
    // id fails before the cast.
    return (ActivityPoetryDetailBinding)bind(component, view, R.layout.activity_poetry_detail);
  }
}
