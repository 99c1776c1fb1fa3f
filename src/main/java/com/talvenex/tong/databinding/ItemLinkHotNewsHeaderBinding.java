/*
 * Base binding for the item_link_hot_news_header layout, holding a title text view and a NewsBean
 * variable. A subclass implements setNews to store the bean and update the title. Instances come
 * from inflate, which builds the view tree, or bind, which wraps a view already inflated. The
 * overloads without a component delegate with DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemLinkHotNewsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Holds the bean passed to setNews; getNews returns it, and it is null before the first call.
   */
  @Bindable
  protected NewsBean news;

  /**
   * _localFieldCount is handed to ViewDataBinding for the subclass's observed fields; this class
   * only stores the title view.
   */
  protected ItemLinkHotNewsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemLinkHotNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkHotNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root at once; false leaves adding it to the caller, as
    // a RecyclerView adapter needs.
    return (ItemLinkHotNewsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_link_hot_news_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkHotNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkHotNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the header's root view has no layout parameters until it is added.
    return (ItemLinkHotNewsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_link_hot_news_header, null, false, component);
  }

  public static ItemLinkHotNewsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkHotNewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_link_hot_news_header matches the layout id used here.
    return (ItemLinkHotNewsHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_link_hot_news_header);
  }
}
