/*
 * Declares the typed binding for the item_index_ruhuatong layout, exposing one title TextView and
 * a bindable NewsBean. The constructor stores the view supplied by the concrete subclass, which
 * also implements setBean. The inflate overloads fill in the default component and then inflate
 * the layout, while bind wraps a view that already exists.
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

public abstract class IndexRuhuatongBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Null until setBean stores a bean, and getBean returns exactly what was stored.
   */
  @Bindable
  protected NewsBean bean;

  protected IndexRuhuatongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setBean(@Nullable NewsBean bean);

  @Nullable
  public NewsBean getBean() {
    return bean;
  }

  @NonNull
  public static IndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_ruhuatong, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IndexRuhuatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned view is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_ruhuatong, null, false, component);
  }

  public static IndexRuhuatongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexRuhuatongBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result to this type, so the view must be the root of item_index_ruhuatong.
    return (IndexRuhuatongBinding)ViewDataBinding.bind(component, view, R.layout.item_index_ruhuatong);
  }
}
