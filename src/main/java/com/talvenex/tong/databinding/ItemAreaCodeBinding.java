/*
 * Base binding for the item_area_code layout, holding its two text views and an AreaCodeBean
 * variable. A subclass implements setAreaCode to store the bean and refresh the views. Callers get
 * an instance from inflate, which builds a new view tree, or from bind, which wraps a view already
 * inflated from that layout. The shorter overloads pass DataBindingUtil's default component to the
 * longer ones.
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
import com.talvenex.tong.bean.AreaCodeBean;

public abstract class ItemAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected AreaCodeBean areaCode;

  protected ItemAreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.nameText = nameText;
  }

  public abstract void setAreaCode(@Nullable AreaCodeBean areaCode);

  @Nullable
  public AreaCodeBean getAreaCode() {
    return areaCode;
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the new view is
    // also added to it.
    return (ItemAreaCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_area_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters until it is added
    // somewhere.
    return (ItemAreaCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_area_code, null, false, component);
  }

  public static ItemAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on item_area_code, so the view must come from that layout.
    return (ItemAreaCodeBinding)ViewDataBinding.bind(component, view, R.layout.item_area_code);
  }
}
