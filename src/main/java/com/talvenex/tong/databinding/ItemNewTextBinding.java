/*
 * Wraps the item_new_text layout, keeping its title and content TextViews and one bindable
 * NewsSearchBean. getNewsSearch returns the protected field as it is. setNewsSearch is abstract,
 * so how the value reaches the views is decided by a concrete subclass. Inflation and binding go
 * through static overloads that all end in this layout id.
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
import com.talvenex.tong.bean.NewsSearchBean;

public abstract class ItemNewTextBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected NewsSearchBean newsSearch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Both text views are set once at construction and stay bound to this instance.
   */
  protected ItemNewTextBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, TextView contentText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public abstract void setNewsSearch(@Nullable NewsSearchBean newsSearch);

  @Nullable
  public NewsSearchBean getNewsSearch() {
    return this.newsSearch;
  }

  @NonNull
  public static ItemNewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent, attachToRoot false and the default component, so
    // the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the inflated view. With attachToRoot false, the
    // view is still returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_new_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_new_text, null, false, bindingComponent);
  }

  public static ItemNewTextBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, passing the default component to the two-argument
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemNewTextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_new_text);
  }
}
