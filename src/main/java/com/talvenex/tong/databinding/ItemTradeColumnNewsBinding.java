/*
 * Wraps the news column item layout item_trade_column_news, exposing one image view and a news
 * item for its binding expressions. setNews is abstract and implemented by a subclass, while
 * getNews returns the stored field. Instances come from inflate, which builds a new tree from the
 * layout, or from bind, which wraps an existing one; the short overloads forward with
 * DataBindingUtil's default component.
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

public abstract class ItemTradeColumnNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Null until setNews stores an item, so getNews may return null.
   */
  @Bindable
  protected NewsBean news;

  protected ItemTradeColumnNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image reference is final, set once, and stays fixed for the life of the binding.
    this.imageView = imageView;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemTradeColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeColumnNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTradeColumnNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_column_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTradeColumnNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment; the caller places the returned root itself.
    return (ItemTradeColumnNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_column_news, null, false, component);
  }

  public static ItemTradeColumnNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeColumnNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree built from item_trade_column_news, because the result is
    // cast to this class.
    return (ItemTradeColumnNewsBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_column_news);
  }
}
