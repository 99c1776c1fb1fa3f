/*
 * Abstract binding for item_channel_top_banner: a cover image, three text views for title, source
 * and time, and a divider, plus a bindable NewsBean. How the bean fills the views is left to the
 * subclass's setNews. The factories either inflate the layout or bind to an already inflated view,
 * and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class ItemChannelTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  /**
   * Held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Holds whatever the subclass's setNews stores and is returned directly by getNews; it is null
   * before the first set.
   */
  @Bindable
  protected NewsBean news;

  /**
   * The views arrive from the subclass already resolved, and the constructor assigns them only
   * after the superclass has been set up with the root.
   */
  protected ItemChannelTopBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCover, TextView textTitle, TextView textSource,
      TextView textTime, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textSource = textSource;
    this.textTime = textTime;
    this.viewDivider = viewDivider;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemChannelTopBannerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the root is returned unattached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelTopBannerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater can build layout parameters for the root; attachToParent alone
    // decides whether the root is added.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChannelTopBannerBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChannelTopBannerBinding>inflateInternal(inflater, R.layout.item_channel_top_banner, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChannelTopBannerBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No container is given, so the root has no layout parameters from a parent and is not
    // attached.
    return ViewDataBinding.<ItemChannelTopBannerBinding>inflateInternal(inflater, R.layout.item_channel_top_banner, null, false, bindingComponent);
  }

  public static ItemChannelTopBannerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChannelTopBannerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves by this layout id, and the cast assumes the view was inflated from
    // item_channel_top_banner.
    return (ItemChannelTopBannerBinding)bind(bindingComponent, view, R.layout.item_channel_top_banner);
  }
}
