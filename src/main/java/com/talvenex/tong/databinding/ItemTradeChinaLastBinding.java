/*
 * Declares the binding for a trade list item whose only named view is a RecyclerView, with one
 * bindable NewsBean variable. The generated subclass provides setNews, and getNews returns the
 * field. The factories inflate or bind R.layout.item_trade_china_last and take the binding
 * component from DataBindingUtil by default.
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

public abstract class ItemTradeChinaLastBinding extends ViewDataBinding {
  /**
   * Exposed as a final field so callers can set an adapter and layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected NewsBean mNews;

  protected ItemTradeChinaLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    // The parent stores the root and the component; this class keeps only the nested list.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemTradeChinaLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeChinaLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeChinaLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads reach this same call with the layout id, and they differ
    // only in the parent and the attach flag.
    return ViewDataBinding.<ItemTradeChinaLastBinding>inflateInternal(inflater, R.layout.item_trade_china_last, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTradeChinaLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeChinaLastBinding>inflateInternal(inflater, R.layout.item_trade_china_last, null, false, component);
  }

  @NonNull
  public static ItemTradeChinaLastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeChinaLastBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view inflated from R.layout.item_trade_china_last.
    return (ItemTradeChinaLastBinding)bind(component, view, R.layout.item_trade_china_last);
  }
}
