/*
 * Binds the second top banner item layout to a NewsBean and exposes a BlurView and an ImageView.
 * The inflate factories build a new view tree and bindView wraps an existing root, and both pass
 * item_link_top_banner2 to ViewDataBinding. The caller then gives a NewsBean to setNews, which a
 * concrete subclass implements, and can reach blurView directly for any setup the blur widget
 * needs beyond what the binding does.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

import eightbitlab.com.blurview.BlurView;

public abstract class LinkTopBanner2ItemBinding extends ViewDataBinding {
  /**
   * BlurView comes from the eightbitlab blurview library; it is non-null and fixed after
   * construction.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected NewsBean news;

  /**
   * blurView and imageView are assigned by name, so callers must pass them in this order.
   */
  protected LinkTopBanner2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.imageView = imageView;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static LinkTopBanner2ItemBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Default component and no parent, so the root is returned detached.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinkTopBanner2ItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // A non-null group with attachToParent false keeps layout params from that container without
    // adding the view to it.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkTopBanner2ItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_top_banner2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LinkTopBanner2ItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    // Same inflation as the overload above, except that the caller chooses the binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_top_banner2, group, attachToParent, component);
  }

  public static LinkTopBanner2ItemBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkTopBanner2ItemBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of item_link_top_banner2 for this cast to give the right type.
    return (LinkTopBanner2ItemBinding) ViewDataBinding.bind(component, view, R.layout.item_link_top_banner2);
  }
}
