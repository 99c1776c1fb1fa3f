/*
 * Binds the big image child item layout to a NewsBean and exposes two ImageViews and two
 * TextViews. Instances come from the inflate factories, which build a new view tree, or from
 * bindView, which wraps an existing root. Either way the item_flip_child_big_image layout id goes
 * to ViewDataBinding. After that, setNews, which a concrete subclass implements, supplies the
 * data, and getNews returns whatever was last stored.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class FlipChildBigImageItemBinding extends ViewDataBinding {
  /**
   * Primary image view; non-null and set only in the constructor.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Second image view, held separately from imageView so each one can be addressed on its own.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected NewsBean news;

  /**
   * The arguments map one to one by name onto the four view fields; _localFieldCount goes to the
   * superclass untouched.
   */
  protected FlipChildBigImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageView2, TextView textView1,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static FlipChildBigImageItemBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Uses the default component and a null parent, so the root is returned without being attached
    // anywhere.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlipChildBigImageItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // A non-null group with attachToParent false still lets the item's layout params come from the
    // container, as a list adapter needs.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlipChildBigImageItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_big_image, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FlipChildBigImageItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    // Same inflation as the overload above, except that the caller picks the binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_big_image, group, attachToParent, component);
  }

  public static FlipChildBigImageItemBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlipChildBigImageItemBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the view being the root of item_flip_child_big_image.
    return (FlipChildBigImageItemBinding) ViewDataBinding.bind(component, view, R.layout.item_flip_child_big_image);
  }
}
