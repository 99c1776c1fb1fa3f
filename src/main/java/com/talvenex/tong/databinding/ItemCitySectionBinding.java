/*
 * Declares the binding for item_city_section: a RecyclerView and a title TextView, plus one
 * bindable NewsChannelBean.ChannelBean. Instances come from the static factories, which default
 * the component and delegate to ViewDataBinding for R.layout.item_city_section. Storing the
 * channel is left to the subclass's setChannel, while getChannel only reads the field.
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
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemCitySectionBinding extends ViewDataBinding {
  /**
   * Typed as the nested ChannelBean, so a whole NewsChannelBean cannot be bound here.
   */
  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * recyclerView and title are kept as passed; this class does not configure the list.
   */
  protected ItemCitySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    // Returns the field as the subclass last wrote it, or null if it never did.
    return channel;
  }

  @NonNull
  public static ItemCitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_section, null, false, component);
  }

  public static ItemCitySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCitySectionBinding)ViewDataBinding.bind(component, view, R.layout.item_city_section);
  }
}
