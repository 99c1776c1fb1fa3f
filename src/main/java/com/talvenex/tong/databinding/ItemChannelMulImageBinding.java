/*
 * Declares the typed binding for the multi-image channel item layout. It exposes a recycler, an
 * image, a linear layout, four text views and a spacer, plus one bindable NewsBean. The protected
 * constructor takes the views in a fixed order from the concrete subclass, which also implements
 * setBean. The inflate overloads resolve the default component and inflate item_channel_mul_image,
 * while bind wraps an existing view of that layout.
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
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemChannelMulImageBinding extends ViewDataBinding {
  /**
   * Each view reference is final, so it stays fixed for the life of the binding even when the bean
   * changes.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Starts as null and changes only through the subclass's setBean; getBean reads it back.
   */
  @Bindable
  protected NewsBean bean;

  /**
   * Declared only as View, so nothing beyond base View behaviour can be assumed about it.
   */
  @NonNull
  public final View spacer;

  /**
   * The spacer is the last parameter, so callers must pass views in exactly this order or
   * references will land in the wrong fields.
   */
  protected ItemChannelMulImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, ImageView image, LinearLayout layout, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.image = image;
    this.layout = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.spacer = spacer;
  }

  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  @NonNull
  public static ItemChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelMulImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_mul_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_mul_image, null, false, component);
  }

  public static ItemChannelMulImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelMulImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against item_channel_mul_image and casts the result, so the view must be that layout's
    // root.
    return (ItemChannelMulImageBinding)ViewDataBinding.bind(component, view, R.layout.item_channel_mul_image);
  }
}
