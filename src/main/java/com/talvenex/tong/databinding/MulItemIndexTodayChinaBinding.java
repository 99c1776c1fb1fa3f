/*
 * Declares the binding for the mul_item_index_today_china layout: an icon, three LinearLayouts, a
 * nested RecyclerView and four TextViews, plus a bindable ChannelBean. The generated subclass
 * supplies setChannel, and getChannel reads the field back. The static factories inflate or bind
 * R.layout.mul_item_index_today_china, using DataBindingUtil's default component when none is
 * passed.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class MulItemIndexTodayChinaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  @Bindable
  protected NewsChannelBean.ChannelBean mChannel;

  /**
   * Arguments are assigned by position to fields of the same name. A subclass must pass the views
   * in exactly this order, because several share a type and a swap would still compile.
   */
  protected MulItemIndexTodayChinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird,
      RecyclerView recycler, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.recycler = recycler;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
  }

  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    // Returns whatever is in mChannel, which may be null.
    return mChannel;
  }

  @NonNull
  public static MulItemIndexTodayChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), since both reach inflateInternal with a null
    // parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MulItemIndexTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MulItemIndexTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MulItemIndexTodayChinaBinding>inflateInternal(inflater, R.layout.mul_item_index_today_china, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MulItemIndexTodayChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MulItemIndexTodayChinaBinding>inflateInternal(inflater, R.layout.mul_item_index_today_china, null, false, component);
  }

  @NonNull
  public static MulItemIndexTodayChinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MulItemIndexTodayChinaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this class.
    return (MulItemIndexTodayChinaBinding)bind(component, view, R.layout.mul_item_index_today_china);
  }
}
