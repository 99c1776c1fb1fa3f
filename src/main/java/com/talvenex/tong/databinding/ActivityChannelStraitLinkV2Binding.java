/*
 * Declares the typed view holder for the activity_channel_strait_link_v2 layout: a concrete
 * subclass passes the included header binding, scroll view, recycler view, refresh view and title
 * bar to the protected constructor, which stores them in final fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and bind casts what ViewDataBinding.bind
 * returns for a view already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityChannelStraitLinkV2Binding extends ViewDataBinding {
  @NonNull
  public final HeaderLinkBinding channelHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * channelHeader is itself a binding for the included header, so its views are reached through it
   * rather than as fields here; each field is assigned once.
   */
  protected ActivityChannelStraitLinkV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderLinkBinding channelHeader, NestedScrollView scrollView,
      RecyclerView recyclerView, CustomRefreshView refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelHeader = channelHeader;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChannelStraitLinkV2Binding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the returned root is detached; it goes through the overload
      // that passes a null root and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelStraitLinkV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelStraitLinkV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Per LayoutInflater, attachToRoot true adds the inflated hierarchy to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<ActivityChannelStraitLinkV2Binding>inflateInternal(inflater, R.layout.activity_channel_strait_link_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityChannelStraitLinkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityChannelStraitLinkV2Binding>inflateInternal(inflater, R.layout.activity_channel_strait_link_v2, null, false, bindingComponent);
  }

  public static ActivityChannelStraitLinkV2Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelStraitLinkV2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated activity_channel_strait_link_v2 layout, since the
    // layout id passed here decides which binding is created for the cast.
    return (ActivityChannelStraitLinkV2Binding)bind(bindingComponent, view, R.layout.activity_channel_strait_link_v2);
  }
}
