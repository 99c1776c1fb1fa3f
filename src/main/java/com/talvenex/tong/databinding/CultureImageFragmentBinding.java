/*
 * Binds the culture image fragment layout, exposing no child views and only a NewsBean property.
 * Callers get an instance from the inflate or bind factories, which route through ViewDataBinding
 * with this layout's id. They then call setNews, which a concrete subclass implements; getNews
 * returns the stored value.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class CultureImageFragmentBinding extends ViewDataBinding {
  @Bindable
  protected NewsBean news;

  /**
   * There are no view fields, so the constructor only forwards its arguments to ViewDataBinding.
   */
  protected CultureImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static CultureImageFragmentBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CultureImageFragmentBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // When group is null, LayoutInflater ignores attachToParent and the root is returned with no
    // parent layout params.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CultureImageFragmentBinding inflateViewWith(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_culture_image, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CultureImageFragmentBinding inflateViewWith(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup group,
      final boolean attachToParent, @Nullable final Object component) {
    // Passing true for attachToParent adds the inflated root to group as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_culture_image, group, attachToParent, component);
  }

  public static CultureImageFragmentBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CultureImageFragmentBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of fragment_culture_image for the cast to yield this type.
    return (CultureImageFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_culture_image);
  }
}
