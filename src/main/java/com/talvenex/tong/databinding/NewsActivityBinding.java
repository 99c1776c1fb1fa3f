/*
 * Gives typed access to the activity_news layout: a progress bar, a refresh container, a title bar
 * and a web view. It declares no data variables, so it only exposes views. Inflate overloads build
 * the tree through inflateInternal, and bind wraps an existing one. DataBindingUtil's default
 * component fills in when none is passed.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;
import com.tencent.smtt.sdk.WebView;

public abstract class NewsActivityBinding extends ViewDataBinding {
  /**
   * The four view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so callers must use
   * that library's API on it.
   */
  @NonNull
  public final WebView webView;

  protected NewsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, CustomRefreshView refreshView, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static NewsActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_news.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_news);
  }
}
