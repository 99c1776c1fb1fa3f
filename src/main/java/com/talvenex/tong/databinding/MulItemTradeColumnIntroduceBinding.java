/*
 * Exposes two images, a RecyclerView and three text views of the mul_item_trade_column_introduce
 * layout, along with two bindable NewsBean values, news and relatedNews. Both values share one
 * type but have separate fields, getters and abstract setters, so setting one leaves the other
 * untouched in this class. A concrete subclass decides how each value is stored and shown. Static
 * inflate and bind overloads all end in this layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class MulItemTradeColumnIntroduceBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected NewsBean news;

  @Bindable
  protected NewsBean relatedNews;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  /**
   * All six views are resolved before construction and held in final fields, so they never change
   * for this binding.
   */
  protected MulItemTradeColumnIntroduceBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView image, ImageView avatar, RecyclerView recycler,
      TextView titleText, TextView descText, TextView countText) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.avatar = avatar;
    this.recycler = recycler;
    this.titleText = titleText;
    this.descText = descText;
    this.countText = countText;
  }

  /**
   * Abstract: the concrete subclass decides how the main news value is kept and displayed.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return this.news;
  }

  /**
   * Abstract and independent of setNews; getRelatedNews returns only what the subclass stores in
   * relatedNews.
   */
  public abstract void setRelatedNews(@Nullable NewsBean relatedNews);

  @Nullable
  public NewsBean getRelatedNews() {
    return this.relatedNews;
  }

  @NonNull
  public static MulItemTradeColumnIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and reaches inflateInternal with a null parent and attachToRoot
    // false, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MulItemTradeColumnIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params only. With attachToRoot false, the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MulItemTradeColumnIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.mul_item_trade_column_introduce, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MulItemTradeColumnIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.mul_item_trade_column_introduce, null, false, bindingComponent);
  }

  public static MulItemTradeColumnIntroduceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulItemTradeColumnIntroduceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MulItemTradeColumnIntroduceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mul_item_trade_column_introduce);
  }
}
