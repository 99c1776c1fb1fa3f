/*
 * Base binding for the item_news_h layout, holding one RecyclerView and a NewsBean variable. A
 * subclass implements setNews to store the bean. inflate builds the view tree and bind wraps a
 * view already inflated from the layout. Overloads without a component use DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemNewsHBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read back through getNews; it stays null until setNews is first called.
   */
  @Bindable
  protected NewsBean news;

  protected ItemNewsHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list view is exposed so callers can attach an adapter and layout manager themselves.
    this.recyclerView = recyclerView;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemNewsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the view is not added
    // to it.
    return (ItemNewsHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller attaches its root view.
    return (ItemNewsHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h, null, false, component);
  }

  public static ItemNewsHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsHBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_news_h can be bound, as the lookup uses that layout id.
    return (ItemNewsHBinding)ViewDataBinding.bind(component, view, R.layout.item_news_h);
  }
}
