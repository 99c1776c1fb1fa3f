/*
 * Declares the views of the first topic list item: a DragToActionLayout, an image, a nested
 * RecyclerView, a title text and a plain divider View. It also holds one bindable
 * TopicCombineBean. The setter is abstract, and getTopicBean returns the protected field as it
 * stands. Every inflate overload ends in inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.item_topic_first. An adapter can therefore inflate a
 * row with a parent for layout parameters but without attaching it.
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
import com.talvenex.tong.bean.channel2.TopicCombineBean;
import com.talvenex.tong.widget.DragToActionLayout;

public abstract class ItemTopicFirstBinding extends ViewDataBinding {
  @NonNull
  public final DragToActionLayout dragLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @Bindable
  protected TopicCombineBean topicBean;

  /**
   * The five views are assigned in parameter order; the bean is not set here.
   */
  protected ItemTopicFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragToActionLayout dragLayout, ImageView image, RecyclerView recycler, TextView title,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragLayout = dragLayout;
    this.image = image;
    this.recycler = recycler;
    this.title = title;
    this.divider = divider;
  }

  /**
   * Abstract; how the bean's data reaches the five views is left to the layout's binding class.
   */
  public abstract void setTopicBean(@Nullable TopicCombineBean topicBean);

  @Nullable
  public TopicCombineBean getTopicBean() {
    return topicBean;
  }

  @NonNull
  public static ItemTopicFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, passing the parent with attachToRoot false gives correct layout
    // parameters and lets the RecyclerView attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicFirstBinding>inflateInternal(inflater, R.layout.item_topic_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root view is returned on its own.
    return ViewDataBinding.<ItemTopicFirstBinding>inflateInternal(inflater, R.layout.item_topic_first, null, false, component);
  }

  public static ItemTopicFirstBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the id passed in always being item_topic_first.
    return (ItemTopicFirstBinding)bind(component, view, R.layout.item_topic_first);
  }
}
