/*
 * Links the single title text of the item_link_topic layout with one NewsBean binding variable.
 * The inflate overloads create the hierarchy and bind wraps an existing one, all through
 * ViewDataBinding with this layout's resource; DataBindingUtil.getDefaultComponent() is used when
 * no component is given. The news item is then set with setNews.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemLinkTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected NewsBean news;

  protected ItemLinkTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Left to the subclass; null is accepted, and getNews returns the protected field that subclass
   * writes.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemLinkTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLinkTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false uses root only for layout parameters,
    // and root may then be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLinkTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_topic, null, false, component);
  }

  public static ItemLinkTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_link_topic root for the cast to hold.
    return (ItemLinkTopicBinding)ViewDataBinding.bind(component, view, R.layout.item_link_topic);
  }
}
