/*
 * Data binding for the item_hot_news_child row: an image plus title and source text views, with
 * one bindable NewsBean. getNews reads mNews, while the abstract setNews leaves storing and
 * displaying the bean to a subclass. The static inflate and bind overloads hand this layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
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

/**
 * Binding for the item_hot_news_child layout.
 */
public abstract class ItemHotNewsChildBinding extends ViewDataBinding {
  protected ItemHotNewsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView sourceText) {
    // super must run before the fields are set; the three views are kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.sourceText = sourceText;
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @Bindable
  protected NewsBean mNews;

  /**
   * Accepts null, for example when a row is cleared.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row because the parent is null and attach is false.
    return ViewDataBinding.<ItemHotNewsChildBinding>inflateInternal(inflater, R.layout.item_hot_news_child, null, false, component);
  }

  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot keep the caller's values.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row gets layout params from root without
    // being added to it.
    return ViewDataBinding.<ItemHotNewsChildBinding>inflateInternal(inflater, R.layout.item_hot_news_child, root, attachToRoot, component);
  }

  public static ItemHotNewsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotNewsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated item_hot_news_child view and casts the result.
    return (ItemHotNewsChildBinding)bind(component, view, R.layout.item_hot_news_child);
  }
}
