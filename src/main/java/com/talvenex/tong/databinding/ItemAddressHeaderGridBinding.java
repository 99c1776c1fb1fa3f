/*
 * Abstract base for the item_address_header_grid binding. It holds the bindable TongAddressBean
 * item, which subclasses store through setItem and getItem returns. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or the base bind, using this layout id. When no component
 * is given, they fill in DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_address_header_grid: a recently picked city, with the item variable. */
public abstract class ItemAddressHeaderGridBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongAddressBean mItem;

  protected ItemAddressHeaderGridBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongAddressBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongAddressBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemAddressHeaderGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemAddressHeaderGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemAddressHeaderGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed as this class.
    return androidx.databinding.ViewDataBinding.<ItemAddressHeaderGridBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_address_header_grid, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemAddressHeaderGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with a null root and attach set to false, so the view is not added anywhere.
    return androidx.databinding.ViewDataBinding.<ItemAddressHeaderGridBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_address_header_grid, null, false, component);
  }

  public static ItemAddressHeaderGridBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Uses the default component for the lookup.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressHeaderGridBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Casts the result of the base bind for this layout id.
    return (ItemAddressHeaderGridBinding) bind(component, view, com.talvenex.tong.R.layout.item_address_header_grid);
  }
}
