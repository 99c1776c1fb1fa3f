/*
 * Declares the binding for item_live: a ConstraintLayout container, a CardView, cover and badge
 * ImageViews and a title TextView, plus one bindable LiveBean.LiveItemBean. The static factories
 * default the component and reach ViewDataBinding for R.layout.item_live. setLiveItem is left to
 * the concrete subclass, and getLiveItem returns the protected field that the setter writes.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveBean;

public abstract class ItemLiveBinding extends ViewDataBinding {
  /**
   * Typed as the nested LiveItemBean rather than LiveBean itself.
   */
  @Bindable
  protected LiveBean.LiveItemBean liveItem;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  /**
   * The five views are stored unchanged, in the order the subclass passes them.
   */
  protected ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card, ImageView cover, ImageView badge, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.cover = cover;
    this.badge = badge;
    this.title = title;
  }

  public abstract void setLiveItem(@Nullable LiveBean.LiveItemBean liveItem);

  @Nullable
  public LiveBean.LiveItemBean getLiveItem() {
    // Returns null until the subclass stores an item.
    return liveItem;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is defaulted. The parent is still passed so the layout_ attributes on the
    // root can be resolved against it, whether or not the root is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live, null, false, component);
  }

  public static ItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_live.
    return (ItemLiveBinding)ViewDataBinding.bind(component, view, R.layout.item_live);
  }
}
