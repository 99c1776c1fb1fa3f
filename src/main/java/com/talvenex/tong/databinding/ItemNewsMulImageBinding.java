/*
 * Exposes the RecyclerView, an image, a divider and three text views of the item_news_mul_image
 * layout, plus two bindable values: a NewsBean and a RefreshListAdapter. The getters return the
 * protected fields directly, while the abstract setters hand storing and showing to a concrete
 * subclass. Every static inflate and bind overload funnels into inflateInternal or
 * ViewDataBinding.bind with R.layout.item_news_mul_image, so that id is the only link to the
 * layout.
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
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemNewsMulImageBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected NewsBean news;

  @Bindable
  protected RefreshListAdapter adapter;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sourceText;

  /**
   * All six views are resolved before construction and kept in final fields for the binding's
   * lifetime.
   */
  protected ItemNewsMulImageBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recycler, ImageView image, View divider, TextView titleText, TextView timeText,
      TextView sourceText) {
    super(bindingComponent, root, localFieldCount);
    this.recycler = recycler;
    this.image = image;
    this.divider = divider;
    this.titleText = titleText;
    this.timeText = timeText;
    this.sourceText = sourceText;
  }

  /**
   * Abstract: the concrete subclass decides how the news value is kept in the field and shown.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return this.news;
  }

  /**
   * Abstract as well; getAdapter only reflects what the subclass writes into the adapter field.
   */
  public abstract void setAdapter(@Nullable RefreshListAdapter adapter);

  @Nullable
  public RefreshListAdapter getAdapter() {
    return this.adapter;
  }

  @NonNull
  public static ItemNewsMulImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and reaches inflateInternal with a null parent and
    // attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only provides layout params and does not receive
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_news_mul_image, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_news_mul_image, null, false, bindingComponent);
  }

  public static ItemNewsMulImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated with the default component, rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsMulImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemNewsMulImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_news_mul_image);
  }
}
