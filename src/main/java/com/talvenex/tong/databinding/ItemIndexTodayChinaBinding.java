/*
 * Abstract binding for item_index_today_china that holds no view fields, only one bindable
 * NewsBean. The subclass implements setNews, which decides how the bean reaches the layout's
 * views; getNews returns the stored bean. Static factories inflate the layout or attach to an
 * existing view, and the short overloads supply DataBindingUtil's default component.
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

public abstract class ItemIndexTodayChinaBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setNews and returned directly by getNews; it is null until a bean is
   * set.
   */
  @Bindable
  protected NewsBean news;

  /**
   * Takes no view arguments, so the layout's views are reachable only through getRoot.
   */
  protected ItemIndexTodayChinaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemIndexTodayChinaBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the root is returned unattached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndexTodayChinaBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds layout parameters for the root; attachToParent only
    // decides whether the root is added.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemIndexTodayChinaBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemIndexTodayChinaBinding>inflateInternal(inflater, R.layout.item_index_today_china, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemIndexTodayChinaBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attach false returns the root detached, without layout parameters from a
    // container.
    return ViewDataBinding.<ItemIndexTodayChinaBinding>inflateInternal(inflater, R.layout.item_index_today_china, null, false, bindingComponent);
  }

  public static ItemIndexTodayChinaBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemIndexTodayChinaBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding by this layout id; the cast assumes the view was inflated from
    // item_index_today_china.
    return (ItemIndexTodayChinaBinding)bind(bindingComponent, view, R.layout.item_index_today_china);
  }
}
