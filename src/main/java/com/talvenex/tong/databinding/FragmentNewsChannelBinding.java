/*
 * Abstract data binding for fragment_news_channel, holding a RecyclerView, a CustomRefreshView and
 * a TitleBar, with no bindable variables. The four inflate overloads and two bind overloads each
 * end in ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil's default component. The constructor only stores the views it receives.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for the fragment_news_channel layout.
 */
public abstract class FragmentNewsChannelBinding extends ViewDataBinding {
  protected FragmentNewsChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, CustomRefreshView refreshView, TitleBar titleBar) {
    // super must run first; the three views come from the subclass that mapped them.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout params from a parent and
    // must be added by the caller.
    return ViewDataBinding.<FragmentNewsChannelBinding>inflateInternal(inflater, R.layout.fragment_news_channel, null, false, component);
  }

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater derive layout params for the new view even when
    // attachToRoot is false; with true, the view is also added to root.
    return ViewDataBinding.<FragmentNewsChannelBinding>inflateInternal(inflater, R.layout.fragment_news_channel, root, attachToRoot, component);
  }

  public static FragmentNewsChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from fragment_news_channel; the layout id picks
    // the binding class and the result is cast to this type.
    return (FragmentNewsChannelBinding)bind(component, view, R.layout.fragment_news_channel);
  }
}
