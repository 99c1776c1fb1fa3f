/*
 * Declares the binding for item_news_channel_pad0_v2, exposing six views and two bindable values.
 * The views are a ConstraintLayout container, a RecyclerView, three TextViews and an ImageView;
 * the values are a NewsChannelBean.ChannelBean and an int index. Both setters are abstract, so the
 * subclass decides how channel and index reach the views, and the getters return the protected
 * fields. Static factories default the component and delegate to ViewDataBinding for
 * R.layout.item_news_channel_pad0_v2.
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

public abstract class ItemNewsChannelPad0V2Binding extends ViewDataBinding {
  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  /**
   * A primitive, so it has no null state: getIndex returns 0 until setIndex stores something,
   * whereas getChannel returns null.
   */
  @Bindable
  protected int index;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested list inside this item; its adapter is not set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView icon;

  protected ItemNewsChannelPad0V2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView, TextView title,
      TextView subtitle, TextView tag, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
    this.tag = tag;
    this.icon = icon;
  }

  /**
   * Either setter may be called on its own; nothing here requires both.
   */
  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return channel;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return index;
  }

  @NonNull
  public static ItemNewsChannelPad0V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsChannelPad0V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // parent and attachToRoot pass through unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannelPad0V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel_pad0_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannelPad0V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so adding the root to a container is left to
    // the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel_pad0_v2, null, false, component);
  }

  public static ItemNewsChannelPad0V2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsChannelPad0V2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_news_channel_pad0_v2.
    return (ItemNewsChannelPad0V2Binding)ViewDataBinding.bind(component, view, R.layout.item_news_channel_pad0_v2);
  }
}
