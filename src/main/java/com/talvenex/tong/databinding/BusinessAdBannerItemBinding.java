/*
 * Binds the banner item layout to a NewsBean. The static factories either inflate the layout or
 * attach to a root view that is already inflated, and both paths hand off to ViewDataBinding,
 * which returns an instance of this type. The caller then passes a NewsBean to setNews, which a
 * concrete subclass implements, and reaches the image and text views through the final fields.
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

public abstract class BusinessAdBannerItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it always refers to the same view of the
   * inflated layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected NewsBean news;

  /**
   * _localFieldCount is passed on to the superclass unchanged, and the view arguments are stored
   * in fields with the same names.
   */
  protected BusinessAdBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static BusinessAdBannerItemBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root's layout params are not
    // resolved against any container.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessAdBannerItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessAdBannerItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent and attachToParent false, the root is returned detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_ad_banner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BusinessAdBannerItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_business_ad_banner, group, attachToParent, component);
  }

  public static BusinessAdBannerItemBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessAdBannerItemBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view is the root of the item_business_ad_banner layout that this type
    // binds.
    return (BusinessAdBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.item_business_ad_banner);
  }
}
