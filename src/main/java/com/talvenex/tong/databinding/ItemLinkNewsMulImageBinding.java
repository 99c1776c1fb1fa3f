/*
 * Exposes the RecyclerView, a placeholder view and three text views of the
 * item_link_news_mul_image layout, together with two bindable values: a NewsBean and a
 * RefreshListAdapter. The getters return the protected fields as they are, and the abstract
 * setters leave the storing and showing of each value to a concrete subclass. Every static inflate
 * and bind overload ends in inflateInternal or ViewDataBinding.bind with this layout id.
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
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemLinkNewsMulImageBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected NewsBean news;

  @Bindable
  protected RefreshListAdapter adapter;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sourceText;

  /**
   * All five views come already resolved from the inflated layout and stay fixed in final fields.
   */
  protected ItemLinkNewsMulImageBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recycler, View placeholder, TextView titleText, TextView timeText,
      TextView sourceText) {
    super(bindingComponent, root, localFieldCount);
    this.recycler = recycler;
    this.placeholder = placeholder;
    this.titleText = titleText;
    this.timeText = timeText;
    this.sourceText = sourceText;
  }

  /**
   * Abstract: how the news value is stored and reflected in the views is left to the concrete
   * subclass.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return this.news;
  }

  /**
   * Abstract like setNews; getAdapter reads back whatever the subclass keeps in the adapter field.
   */
  public abstract void setAdapter(@Nullable RefreshListAdapter adapter);

  @Nullable
  public RefreshListAdapter getAdapter() {
    return this.adapter;
  }

  @NonNull
  public static ItemLinkNewsMulImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reaches inflateInternal with a null parent and attachToRoot
    // false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params; the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_link_news_mul_image, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLinkNewsMulImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_link_news_mul_image, null, false, bindingComponent);
  }

  public static ItemLinkNewsMulImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating one, using the same default
    // component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkNewsMulImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemLinkNewsMulImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_link_news_mul_image);
  }
}
