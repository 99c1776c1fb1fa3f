/*
 * Couples a banner image and a title text from the item_index_art_china_banner layout with one
 * NewsBean binding variable. Callers get an instance from an inflate overload, or wrap an inflated
 * view with bind, and then set the news item. Every path resolves through ViewDataBinding with
 * this layout's resource and, if no component is named, DataBindingUtil.getDefaultComponent().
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

public abstract class ItemIndexArtChinaBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass can store the value given to setNews; getNews returns it, and it
   * stays null until a value is stored.
   */
  @Bindable
  protected NewsBean news;

  protected ItemIndexArtChinaBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.title = title;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemIndexArtChinaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndexArtChinaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexArtChinaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules: true adds the new views to root, false
    // uses root only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIndexArtChinaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the hierarchy is returned detached and without layout parameters
    // taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china_banner, null, false, component);
  }

  public static ItemIndexArtChinaBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexArtChinaBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndexArtChinaBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_index_art_china_banner);
  }
}
