/*
 * Declares the typed binding for the item_tong_address_child layout. It holds a bindable
 * TongAddressBean and offers static inflate and bind entry points. Each inflate overload reaches
 * inflateInternal, and each bind overload reaches the superclass bind, both with the id of this
 * layout. Overloads without a component use DataBindingUtil's default component. The layout's
 * views are held by ItemTongAddressChildBindingImpl, not here.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_tong_address_child: a city of a section, with the item variable. */
public abstract class ItemTongAddressChildBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned as-is by getItem, so it is null until an item
   * is set.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongAddressBean mItem;

  /**
   * ItemTongAddressChildBindingImpl passes 0 as the count of observable fields, so it watches
   * none.
   */
  protected ItemTongAddressChildBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemTongAddressChildBindingImpl stores the bean, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongAddressBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongAddressBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemTongAddressChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemTongAddressChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongAddressChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates item_tong_address_child and returns its binding. attachToRoot decides whether the
    // new view is added to root.
    return androidx.databinding.ViewDataBinding.<ItemTongAddressChildBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_address_child, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongAddressChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching it, so the caller must add the root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ItemTongAddressChildBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_address_child, null, false, component);
  }

  public static ItemTongAddressChildBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongAddressChildBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Casting is valid only for a view inflated from item_tong_address_child. The superclass bind
    // picks the binding class by that layout id.
    return (ItemTongAddressChildBinding) bind(component, view, com.talvenex.tong.R.layout.item_tong_address_child);
  }
}
