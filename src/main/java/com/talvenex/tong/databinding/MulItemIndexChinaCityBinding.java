/*
 * Declares the views of the China city index row: a CustomScrollBar, a LinearLayout of tabs, a
 * RecyclerViewAtViewPager2 and a title text. It also holds one bindable
 * NewsChannelBean.ChannelBean. The setter is abstract and getChannelBean returns the protected
 * field unchanged. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.mul_item_index_china_city, so the
 * binding returned always matches this layout.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.widget.CustomScrollBar;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

public abstract class MulItemIndexChinaCityBinding extends ViewDataBinding {
  @NonNull
  public final CustomScrollBar scrollBar;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Typed as RecyclerViewAtViewPager2 rather than a plain RecyclerView, so that widget's own
   * behavior is kept when the row is used.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 viewPager;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected NewsChannelBean.ChannelBean channelBean;

  /**
   * Assigns the four views in parameter order and leaves channelBean unset.
   */
  protected MulItemIndexChinaCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomScrollBar scrollBar, LinearLayout tabLayout,
      RecyclerViewAtViewPager2 viewPager, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollBar = scrollBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleView = titleView;
  }

  /**
   * Abstract; how the channel data reaches the tabs, pager and title is left to the layout's
   * binding class.
   */
  public abstract void setChannelBean(@Nullable NewsChannelBean.ChannelBean channelBean);

  @Nullable
  public NewsChannelBean.ChannelBean getChannelBean() {
    return channelBean;
  }

  @NonNull
  public static MulItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload, so the row is inflated detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MulItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView parent with attachToRoot false to get proper layout parameters without
    // attaching the row early.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MulItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MulItemIndexChinaCityBinding>inflateInternal(inflater, R.layout.mul_item_index_china_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MulItemIndexChinaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<MulItemIndexChinaCityBinding>inflateInternal(inflater, R.layout.mul_item_index_china_city, null, false, component);
  }

  public static MulItemIndexChinaCityBinding bind(@NonNull View view) {
    // Wraps an existing view; the default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulItemIndexChinaCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed in always being mul_item_index_china_city.
    return (MulItemIndexChinaCityBinding)bind(component, view, R.layout.mul_item_index_china_city);
  }
}
