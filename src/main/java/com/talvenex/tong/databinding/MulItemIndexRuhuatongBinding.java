/*
 * Abstract binding for mul_item_index_ruhuatong that holds a RecyclerView, a title TextView and a
 * bindable NewsChannelBean.ChannelBean variable. Static factories inflate or bind that layout
 * through ViewDataBinding, supplying DataBindingUtil's default component when none is passed. The
 * variable is stored in mMulChannel, but its accessors are named setChannel and getChannel.
 * setChannel is left to the concrete subclass, and getChannel reads the field.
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
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class MulItemIndexRuhuatongBinding extends ViewDataBinding {
  @NonNull
  public static MulItemIndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MulItemIndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates mul_item_index_ruhuatong with the caller's parent and attach flag and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_index_ruhuatong, parent, attachToParent, component);
  }

  @NonNull
  public static MulItemIndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MulItemIndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_index_ruhuatong, null, false, component);
  }

  public static MulItemIndexRuhuatongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulItemIndexRuhuatongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for mul_item_index_ruhuatong to this type.
    return (MulItemIndexRuhuatongBinding) ViewDataBinding.bind(component, view, R.layout.mul_item_index_ruhuatong);
  }

  /**
   * Protected so the subclass can write it; getChannel returns null until it is assigned.
   */
  @Bindable
  protected NewsChannelBean.ChannelBean mMulChannel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  protected MulItemIndexRuhuatongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recycler, TextView title) {
    // ViewDataBinding is initialised before the recycler and title references are fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }

  /**
   * Implemented by the concrete subclass, which decides how the channel reaches the views.
   */
  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean mulChannel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return mMulChannel;
  }
}
