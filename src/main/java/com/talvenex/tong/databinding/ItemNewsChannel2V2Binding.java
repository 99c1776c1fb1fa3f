/*
 * Exposes the container, recycler, title, subtitle, more text and icon of the
 * item_news_channel2_v2 layout, and carries two binding variables: a NewsChannelBean.ChannelBean
 * and an int position. A caller inflates or binds the layout, then sets both variables through
 * their setters. All creation paths reach ViewDataBinding with this layout's resource, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemNewsChannel2V2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  /**
   * An int, so it reads 0 until a value is stored rather than null; a caller reading getPosition
   * early cannot tell an unset value from position 0.
   */
  @Bindable
  protected int position;

  /**
   * Views are passed as container, recycler, title, subtitle, moreText, icon, not in field order.
   * The three TextView parameters share a type, so a misordered call would still compile.
   */
  protected ItemNewsChannel2V2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recycler, TextView title, TextView subtitle,
      TextView moreText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    this.moreText = moreText;
    this.icon = icon;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return channel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  @NonNull
  public static ItemNewsChannel2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsChannel2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannel2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel2_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannel2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel2_v2, null, false, component);
  }

  public static ItemNewsChannel2V2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsChannel2V2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_news_channel2_v2 hierarchy for the cast to hold.
    return (ItemNewsChannel2V2Binding)ViewDataBinding.bind(component, view, R.layout.item_news_channel2_v2);
  }
}
