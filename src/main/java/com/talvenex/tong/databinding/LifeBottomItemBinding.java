/*
 * Binds the life bottom item layout to a channel entry of type NewsChannelBean.ChannelBean. It
 * exposes a LinearLayout, a RecyclerView and two TextViews. The inflate factories create the view
 * tree and bindView wraps an existing one, and both pass item_life_bottom to ViewDataBinding.
 * setChannel, which a concrete subclass implements, supplies the channel. Whatever fills the
 * nested RecyclerView, such as its adapter and layout manager, is set by the caller through the
 * recyclerView field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class LifeBottomItemBinding extends ViewDataBinding {
  /**
   * Non-null container view, assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The RecyclerView is nested inside the item, so it needs its own adapter and layout manager
   * from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected NewsChannelBean.ChannelBean channel;

  /**
   * The view arguments are stored under matching field names, so their order in this signature is
   * the order callers must use.
   */
  protected LifeBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Nullable
  public NewsChannelBean.ChannelBean getChannel() {
    return channel;
  }

  public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

  @NonNull
  public static LifeBottomItemBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Default component and no parent, so the returned root is not in any hierarchy.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeBottomItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent) {
    // Supplying the adapter's parent as group with attachToParent false gives the item correct
    // layout params without adding it twice.
    return inflateViewWith(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeBottomItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_bottom, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LifeBottomItemBinding inflateViewWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup group, final boolean attachToParent,
      @Nullable final Object component) {
    // Only the binding component differs from the non-deprecated overload above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_bottom, group, attachToParent, component);
  }

  public static LifeBottomItemBinding bindView(@NonNull final View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeBottomItemBinding bindViewWith(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view is the root of item_life_bottom.
    return (LifeBottomItemBinding) ViewDataBinding.bind(component, view, R.layout.item_life_bottom);
  }
}
