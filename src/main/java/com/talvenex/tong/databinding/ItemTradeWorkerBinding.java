/*
 * Base binding for the item_trade_worker layout, holding one avatar image view and a NewsBean
 * variable. A subclass implements setNews, which stores the bean and updates the avatar. Instances
 * come from inflate, which builds a new view tree, or bind, which wraps one already inflated.
 * Overloads without a component pass DataBindingUtil's default component.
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

public abstract class ItemTradeWorkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * The bean last given to setNews, returned by getNews; null before the first call.
   */
  @Bindable
  protected NewsBean news;

  protected ItemTradeWorkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the avatar is exposed, so any other views in the layout are reachable only through
    // getRoot.
    this.avatar = avatar;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return (ItemTradeWorkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_worker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view.
    return (ItemTradeWorkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_worker, null, false, component);
  }

  public static ItemTradeWorkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeWorkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from item_trade_worker match, since the binding is looked up by that
    // layout id.
    return (ItemTradeWorkerBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_worker);
  }
}
