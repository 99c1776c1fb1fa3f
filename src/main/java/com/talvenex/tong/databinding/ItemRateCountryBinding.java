/*
 * Declares the typed binding for the item_rate_country layout: it holds the bindable
 * RateCountryBean and sends every inflate and bind overload to ViewDataBinding with that layout
 * id. The concrete subclass implements setItem and the view updates. Overloads without a component
 * argument fill in DataBindingUtil's default component before they delegate.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_rate_country: a country and its currency, with the item variable. */
public abstract class ItemRateCountryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass's setItem writes this field, and its executeBindings reads it for both text
   * views.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.RateCountryBean mItem;

  /**
   * The subclass passes 0 as _localFieldCount because it tracks no observable fields.
   */
  protected ItemRateCountryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.RateCountryBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.RateCountryBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemRateCountryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemRateCountryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRateCountryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Under LayoutInflater rules, attachToRoot true adds the new view to root; false uses root
    // only for layout params.
    return androidx.databinding.ViewDataBinding.<ItemRateCountryBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_rate_country, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRateCountryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemRateCountryBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_rate_country, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_rate_country instead of inflating a new one.
   */
  public static ItemRateCountryBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRateCountryBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of an item_rate_country inflation, or the lookup and cast cannot
    // produce this type.
    return (ItemRateCountryBinding) bind(component, view, com.talvenex.tong.R.layout.item_rate_country);
  }
}
