/*
 * Binds the item_index_china_city layout to one NewsBean and exposes its image view and title text
 * as final fields filled once in the constructor. A caller inflates or binds the layout through
 * the static overloads, all ending in ViewDataBinding with R.layout.item_index_china_city. It then
 * hands the bean to setNews, which is abstract. getNews returns the protected news field.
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
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemIndexChinaCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the subclass implementing setNews can write it; getNews may return null.
   */
  @Bindable
  protected NewsBean news;

  /**
   * Stores the two views after ViewDataBinding has been given the component, root and local field
   * count.
   */
  protected ItemIndexChinaCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates detached, with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_china_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_china_city, null, false, component);
  }

  public static ItemIndexChinaCityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexChinaCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to item_index_china_city.
    return (ItemIndexChinaCityBinding)bind(component, view, R.layout.item_index_china_city);
  }
}
