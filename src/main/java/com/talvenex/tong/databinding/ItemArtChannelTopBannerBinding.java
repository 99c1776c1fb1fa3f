/*
 * Abstract binding for item_art_channel_top_banner: a cover image, title, source and time texts,
 * and a divider view, with one bindable NewsBean. The subclass implements setNews, which decides
 * how the bean reaches those views; this class stores and returns the bean. Factories inflate the
 * layout or bind an existing view, and each short overload forwards to its component-taking form
 * with DataBindingUtil's default component.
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

public abstract class ItemArtChannelTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as a plain View, so it offers only View methods.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Set by the subclass's setNews; getNews returns this reference as is and gives null until a
   * bean is set.
   */
  @Bindable
  protected NewsBean news;

  /**
   * All five views arrive already resolved from the inflated layout; the constructor only stores
   * them after ViewDataBinding has been set up with the root.
   */
  protected ItemArtChannelTopBannerBinding(Object _bindingComponent, View _root,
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
  public static ItemArtChannelTopBannerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload, so the root is returned
    // detached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArtChannelTopBannerBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a container for the root's layout parameters even when
    // attachToParent is false.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemArtChannelTopBannerBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemArtChannelTopBannerBinding>inflateInternal(inflater, R.layout.item_art_channel_top_banner, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemArtChannelTopBannerBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false attach return the root detached, without layout parameters from a
    // container.
    return ViewDataBinding.<ItemArtChannelTopBannerBinding>inflateInternal(inflater, R.layout.item_art_channel_top_banner, null, false, bindingComponent);
  }

  public static ItemArtChannelTopBannerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemArtChannelTopBannerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves the binding for this layout id; the cast assumes the view came from
    // item_art_channel_top_banner.
    return (ItemArtChannelTopBannerBinding)bind(bindingComponent, view, R.layout.item_art_channel_top_banner);
  }
}
