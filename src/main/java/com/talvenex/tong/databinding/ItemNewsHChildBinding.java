/*
 * Declares the binding for a news child item made of a thumbnail image and title, source and time
 * texts, with one bindable NewsBean. Reads go through getNews, and writes go through the abstract
 * setNews that the generated subclass supplies. The static factories either inflate
 * R.layout.item_news_h_child or bind an existing view of it, falling back to DataBindingUtil's
 * default component.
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

public abstract class ItemNewsHChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected NewsBean mNews;

  protected ItemNewsHChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb, TextView tvTitle, TextView tvSource, TextView tvTime) {
    // _localFieldCount is the number of observable fields the subclass watches, and it sizes the
    // parent's listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.tvTitle = tvTitle;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemNewsHChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates to the deprecated two-argument form, which inflates with a
    // null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsHChildBinding>inflateInternal(inflater, R.layout.item_news_h_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsHChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsHChildBinding>inflateInternal(inflater, R.layout.item_news_h_child, null, false, component);
  }

  @NonNull
  public static ItemNewsHChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsHChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit component replaces the default one for any binding adapters the layout uses.
    return (ItemNewsHChildBinding)bind(component, view, R.layout.item_news_h_child);
  }
}
