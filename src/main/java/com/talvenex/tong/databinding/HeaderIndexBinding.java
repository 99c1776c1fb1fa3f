/*
 * Abstract binding for layout_header_index that exposes a Banner and a RecyclerViewAtViewPager2 as
 * final fields. The inflate overloads without a component delegate to the ones with
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view that is already inflated, going through ViewDataBinding.bind
 * with the same layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;
import com.youth.banner.Banner;

public abstract class HeaderIndexBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * The concrete subclass passes the number of observables it tracks and the two views it found,
   * in this order.
   */
  protected HeaderIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, RecyclerViewAtViewPager2 recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view is returned detached, and the caller has
    // to add it to a hierarchy.
    return (HeaderIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_index, null, false, component);
  }

  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_index, root, attachToRoot, component);
  }

  public static HeaderIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against layout_header_index before casting to this type.
    return (HeaderIndexBinding) ViewDataBinding.bind(component, view, R.layout.layout_header_index);
  }
}
