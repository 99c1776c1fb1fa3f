/*
 * Declares the binding for the special screen layout. Its final fields hold the included no-data
 * layout binding, a progress bar, a refresh view, a title bar and a WebView, all filled through
 * the constructor. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_special, and those without a component argument
 * pass DataBindingUtil's default component.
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

public abstract class ActivitySpecialBinding extends ViewDataBinding {
  @NonNull
  public final EmptyNoDataBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  protected ActivitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyNoDataBinding toolbarLayout, ProgressBar progressBar, CustomRefreshView refreshView,
      TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // toolbarLayout holds an EmptyNoDataBinding, which is the binding of an included layout rather
    // than a plain view.
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivitySpecialBinding>inflateInternal(inflater, R.layout.activity_special, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialBinding>inflateInternal(inflater, R.layout.activity_special, null, false, component);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.activity_special; the layout id tells data
    // binding which generated binding to create for it.
    return (ActivitySpecialBinding)bind(component, view, R.layout.activity_special);
  }
}
