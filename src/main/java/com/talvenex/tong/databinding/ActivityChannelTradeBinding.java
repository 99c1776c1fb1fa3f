/*
 * Data-binding base for activity_channel_trade that holds seven final view references, all
 * assigned once in its constructor. The static inflate and bind overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and call the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and return the
 * result as this type.
 */
package com.talvenex.tong.databinding;

/** Binding for layout activity_channel_trade: the views its Impl passes up. */
public abstract class ActivityChannelTradeBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView TagRecycler;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView nestScrollView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView newsRecycler;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView mRefreshView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvChannelName;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track.
   * ActivityChannelTradeBindingImpl passes 0, and it passes the refresh view from slot 0, the
   * root, as mRefreshView.
   */
  protected ActivityChannelTradeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView TagRecycler, androidx.core.widget.NestedScrollView nestScrollView, androidx.recyclerview.widget.RecyclerView newsRecycler, com.android.base.widgets.CustomRefreshView mRefreshView, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvChannelName, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TagRecycler = TagRecycler;
    this.nestScrollView = nestScrollView;
    this.newsRecycler = newsRecycler;
    this.mRefreshView = mRefreshView;
    this.titleBar = titleBar;
    this.tvChannelName = tvChannelName;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  public static ActivityChannelTradeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityChannelTradeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityChannelTradeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The inflated view must map to a binding of this type, or the returned object will not be an
    // ActivityChannelTradeBinding.
    return androidx.databinding.ViewDataBinding.<ActivityChannelTradeBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_channel_trade, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityChannelTradeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null root and false leave the inflated view unattached.
    return androidx.databinding.ViewDataBinding.<ActivityChannelTradeBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_channel_trade, null, false, component);
  }

  public static ActivityChannelTradeBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // The view must be the root of an activity_channel_trade layout for the cast in the overload
    // below to succeed.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelTradeBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // This calls ViewDataBinding's static bind with the layout id. The cast throws
    // ClassCastException if that id's binding is of another type.
    return (ActivityChannelTradeBinding) bind(component, view, com.talvenex.tong.R.layout.activity_channel_trade);
  }
}
