/*
 * Exposes the views of fragment_home together with the binding of an included layout, held as
 * headerBar. The views are the toolbar icons, the banner and category rows, a CustomRefreshView, a
 * HomeWebView and a divider. It declares no bindable variables, so it serves only as typed view
 * lookup: callers inflate or bind it and then drive the widgets directly. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_home
 * layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.HomeWebView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerRow;

  @NonNull
  public final LinearLayout categoryRow;

  @NonNull
  public final CustomRefreshView homeRefreshView;

  /**
   * Typed as the app's own HomeWebView subclass, so its extra methods are reachable without
   * casting.
   */
  @NonNull
  public final HomeWebView homeWebView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final View statusDivider;

  /**
   * A nested binding rather than a view: its own fields reach the included layout's views, and its
   * root comes from getRoot.
   */
  @NonNull
  public final EmptyNoDataBinding headerBar;

  /**
   * Arguments are positional, and five are ImageViews: share, search, message and scan come first,
   * and more comes after categoryRow. Swapping two of them would still compile while pointing
   * fields at the wrong icons.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareIcon, ImageView searchIcon, ImageView messageIcon, ImageView scanIcon,
      EmptyNoDataBinding headerBar, LinearLayout bannerRow, CustomRefreshView homeRefreshView,
      LinearLayout categoryRow, ImageView moreIcon, View statusDivider, HomeWebView homeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRow = bannerRow;
    this.categoryRow = categoryRow;
    this.homeRefreshView = homeRefreshView;
    this.homeWebView = homeWebView;
    this.messageIcon = messageIcon;
    this.moreIcon = moreIcon;
    this.scanIcon = scanIcon;
    this.searchIcon = searchIcon;
    this.shareIcon = shareIcon;
    this.statusDivider = statusDivider;
    this.headerBar = headerBar;
  }

  /**
   * Inflates detached, with no parent, through the default binding component.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A fragment's onCreateView usually passes its container with attachToRoot false, because the
   * fragment manager adds the view later.
   */
  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the fragment_home id decides which
   * binding class is built.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
