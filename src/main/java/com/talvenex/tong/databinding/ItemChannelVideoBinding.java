/*
 * Abstract base binding for the item_channel_video layout. It holds final references to the
 * layout's views and a bindable NewsBean, and leaves setNews to a subclass. The static factories
 * either inflate the layout or attach to an existing view through ViewDataBinding, using the
 * default binding component unless the deprecated variants receive one.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemChannelVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  /**
   * Holds the item read by getNews. Only the subclass's setNews is declared to write it.
   */
  @Bindable
  protected NewsBean news;

  protected ItemChannelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  /**
   * A subclass is expected to store the item, mark it dirty and request a rebind, as the other
   * item bindings here do.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @NonNull
  public static ItemChannelVideoBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root view to a container.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelVideoBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelVideoBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.item_channel_video and returns its generated binding, cast
    // to this type by the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemChannelVideoBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_video, group, attachToParent, component);
  }

  public static ItemChannelVideoBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelVideoBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // Binds to an already inflated view of this layout. The cast assumes ViewDataBinding.bind
    // returned a binding for item_channel_video.
    return (ItemChannelVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_channel_video);
  }
}
