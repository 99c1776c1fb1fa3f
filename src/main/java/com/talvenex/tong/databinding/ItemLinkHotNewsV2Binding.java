/*
 * Declares the binding for a hot-news list item with a nested RecyclerView, a title text and a
 * source text, plus one bindable HotNewsBean variable. setHotNews is left to the generated
 * subclass, and getHotNews returns mHotNews as it is, which is null until something assigns it.
 * The inflate and bind overloads target R.layout.item_link_hot_news_v2.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.StraitLinkBean;

public abstract class ItemLinkHotNewsV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSource;

  @Bindable
  protected StraitLinkBean.HotNewsBean mHotNews;

  protected ItemLinkHotNewsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvSource = tvSource;
  }

  public abstract void setHotNews(@Nullable StraitLinkBean.HotNewsBean hotNews);

  @Nullable
  public StraitLinkBean.HotNewsBean getHotNews() {
    return mHotNews;
  }

  @NonNull
  public static ItemLinkHotNewsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_width and layout_height attributes are
    // not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkHotNewsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, passing the parent with attachToRoot false gives the view matching layout
    // parameters and leaves adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkHotNewsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLinkHotNewsV2Binding>inflateInternal(inflater, R.layout.item_link_hot_news_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLinkHotNewsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLinkHotNewsV2Binding>inflateInternal(inflater, R.layout.item_link_hot_news_v2, null, false, component);
  }

  @NonNull
  public static ItemLinkHotNewsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkHotNewsV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLinkHotNewsV2Binding)bind(component, view, R.layout.item_link_hot_news_v2);
  }
}
