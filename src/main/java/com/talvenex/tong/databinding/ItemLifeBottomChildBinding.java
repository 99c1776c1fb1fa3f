/*
 * Wraps the list child layout item_life_bottom_child, exposing its title and time text views and
 * three values used by its binding expressions: a news item, a type code and a position.
 * Subclasses implement the three setters, and the getters only return the stored fields. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * versions that name the layout.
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

public abstract class ItemLifeBottomChildBinding extends ViewDataBinding {
  /**
   * Both ints default to 0, so getPosition and getType return 0 before any setter runs, which
   * cannot be told apart from a real value of 0.
   */
  @Bindable
  protected int position;

  @Bindable
  protected int type;

  /**
   * Null until a news item is stored, so getNews may return null.
   */
  @Bindable
  protected NewsBean news;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText before timeText, the reverse of the field order; arguments are
   * matched by position, and both are TextViews, so swapping them would compile but wire the wrong
   * view.
   */
  protected ItemLifeBottomChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setNews(@Nullable NewsBean news);

  public abstract void setType(int type);

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public int getType() {
    return type;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  @NonNull
  public static ItemLifeBottomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeBottomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLifeBottomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLifeBottomChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_life_bottom_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLifeBottomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLifeBottomChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_life_bottom_child, null, false, component);
  }

  public static ItemLifeBottomChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLifeBottomChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLifeBottomChildBinding)ViewDataBinding.bind(component, view, R.layout.item_life_bottom_child);
  }
}
