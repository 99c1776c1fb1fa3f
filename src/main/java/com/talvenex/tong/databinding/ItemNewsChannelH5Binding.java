/*
 * Binds the item_news_channel_h5 layout, exposing an image view and name, time and count texts as
 * final fields. It carries two bindable values, a NewsChannelBean.ChannelBean and an int position,
 * each with an abstract setter and a getter that reads the protected field. Instances come from
 * inflate or bind, which all resolve to ViewDataBinding with R.layout.item_news_channel_h5.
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
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemNewsChannelH5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Protected so the subclass implementing setChannel can write it; may be null.
   */
  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  /**
   * A primitive int, so getPosition returns 0 until a value is stored, and no range is checked.
   */
  @Bindable
  protected int position;

  /**
   * Stores the four views after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected ItemNewsChannelH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView nameText, TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
  }

  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return channel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  @NonNull
  public static ItemNewsChannelH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates detached, with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsChannelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so root must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel_h5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsChannelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel_h5, null, false, component);
  }

  public static ItemNewsChannelH5Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsChannelH5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_channel_h5.
    return (ItemNewsChannelH5Binding)bind(component, view, R.layout.item_news_channel_h5);
  }
}
