/*
 * Abstract binding for fragment_news_flip: a LinearLayout container, a RecyclerView and an
 * included layout exposed through its own EmptyNoDataBinding. It declares no bindable variables.
 * It only holds the view references and offers factories that inflate the layout or attach to an
 * existing view, with the short forms supplying DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public abstract class FragmentNewsFlipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerNews;

  /**
   * A nested binding for the included layout, so that layout's views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final EmptyNoDataBinding layoutHeader;

  /**
   * The subclass resolves the three views from the inflated layout and passes them in;
   * _localFieldCount goes to ViewDataBinding for its tracking of observable fields.
   */
  protected FragmentNewsFlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyNoDataBinding layoutHeader, LinearLayout layoutContainer, RecyclerView recyclerNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutContainer = layoutContainer;
    this.recyclerNews = recyclerNews;
  }

  @NonNull
  public static FragmentNewsFlipBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same as inflateViewWithComponent with the default component: no parent and no attachment.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsFlipBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout parameters; attachToParent controls only
    // whether the root is also added.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsFlipBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsFlipBinding>inflateInternal(inflater, R.layout.fragment_news_flip, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsFlipBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns the root unattached and without layout parameters
    // from a container.
    return ViewDataBinding.<FragmentNewsFlipBinding>inflateInternal(inflater, R.layout.fragment_news_flip, null, false, bindingComponent);
  }

  public static FragmentNewsFlipBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentNewsFlipBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_news_flip, since bind resolves the
    // binding by that layout id.
    return (FragmentNewsFlipBinding)bind(bindingComponent, view, R.layout.fragment_news_flip);
  }
}
