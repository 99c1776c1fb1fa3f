/*
 * Base binding for the item_guide_banner layout, which exposes no views as fields and carries a
 * single int position variable. A subclass implements setPosition, and getPosition reads the
 * stored value back. Instances come from inflate, for a new view tree, or bind, for an existing
 * view. Overloads without a component fall back to DataBindingUtil's default.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class ItemGuideBannerBinding extends ViewDataBinding {
  /**
   * An int, so it reads 0 until setPosition is called, which matches the first page.
   */
  @Bindable
  protected int position;

  protected ItemGuideBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; otherwise root only sizes it.
    return (ItemGuideBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back without a parent and must be attached by the caller.
    return (ItemGuideBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_banner, null, false, component);
  }

  public static ItemGuideBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_guide_banner, since the lookup is keyed on that
    // layout id.
    return (ItemGuideBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_guide_banner);
  }
}
