/*
 * Binds the item_flip_image layout, whose three fields hold child binding objects rather than
 * plain views: one FlipChildImageBinding for the front and two FlipChildTextImageBinding pages.
 * Two bindable values, a NewsBean list and a click listener, are set through abstract setters and
 * read back from protected fields. Every static method resolves to ViewDataBinding with
 * R.layout.item_flip_image.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public abstract class ItemFlipImageBinding extends ViewDataBinding {
  @NonNull
  public final FlipChildImageBinding flipFront;

  @NonNull
  public final FlipChildTextImageBinding leftPage;

  @NonNull
  public final FlipChildTextImageBinding rightPage;

  @Bindable
  protected List<NewsBean> newsList;

  /**
   * getClickListener returns this field; how the abstract setClickListener fills it is left to the
   * subclass.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * The child bindings are passed in ready-made and stored as is; leftPage and rightPage share one
   * type, so only the field names tell them apart.
   */
  protected ItemFlipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlipChildImageBinding flipFront, FlipChildTextImageBinding leftPage, FlipChildTextImageBinding rightPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipFront = flipFront;
    this.leftPage = leftPage;
    this.rightPage = rightPage;
  }

  /**
   * Accepts null, and nothing here checks the list's size or contents.
   */
  public abstract void setNewsList(@Nullable List<NewsBean> newsList);

  @Nullable
  public List<NewsBean> getNewsList() {
    return newsList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return onClickListener;
  }

  @NonNull
  public static ItemFlipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true, because the inflated view is then added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFlipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_image, null, false, component);
  }

  public static ItemFlipImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlipImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for item_flip_image.
    return (ItemFlipImageBinding)bind(component, view, R.layout.item_flip_image);
  }
}
