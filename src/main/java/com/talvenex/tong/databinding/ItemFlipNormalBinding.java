/*
 * Declares the binding for item_flip_normal, which embeds four included layouts, each exposed as a
 * FlipChildTextImageBinding. It takes two bindable values: a list of NewsBean and one click
 * listener. Both setters are abstract, so the subclass decides how list entries reach the four
 * child bindings; the getters only return the stored fields. The static factories resolve the
 * layout through ViewDataBinding with the given or the default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public abstract class ItemFlipNormalBinding extends ViewDataBinding {
  /**
   * Included layouts arrive as their own binding objects, so the child views are reached through
   * firstItem and its siblings rather than as direct fields here.
   */
  @NonNull
  public final FlipChildTextImageBinding firstItem;

  @NonNull
  public final FlipChildTextImageBinding secondItem;

  @NonNull
  public final FlipChildTextImageBinding thirdItem;

  @NonNull
  public final FlipChildTextImageBinding fourthItem;

  /**
   * Nothing in this class ties the length of the list to the four slots.
   */
  @Bindable
  protected List<NewsBean> newsList;

  /**
   * A single field, not one per slot.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ItemFlipNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlipChildTextImageBinding firstItem, FlipChildTextImageBinding secondItem,
      FlipChildTextImageBinding thirdItem, FlipChildTextImageBinding fourthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  /**
   * May receive null, as the annotation allows, and so may setClickListener.
   */
  public abstract void setNewsList(@Nullable List<NewsBean> newsList);

  @Nullable
  public List<NewsBean> getNewsList() {
    return newsList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ItemFlipNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlipNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlipNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFlipNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_normal, null, false, component);
  }

  public static ItemFlipNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlipNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_flip_normal.
    return (ItemFlipNormalBinding)ViewDataBinding.bind(component, view, R.layout.item_flip_normal);
  }
}
