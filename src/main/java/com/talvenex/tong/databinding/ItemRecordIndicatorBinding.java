/*
 * Declares the typed binding for the item_record_indicator layout: it holds the bindable
 * IndicatorBean and sends every inflate and bind overload to ViewDataBinding with that layout id.
 * The concrete subclass implements setItem and decides the indicator view's colour from the item.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_record_indicator: a card indicator dot, coloured when selected, with the item variable. */
public abstract class ItemRecordIndicatorBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass's setItem writes this field, and its executeBindings reads the selected state
   * from it.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.IndicatorBean mItem;

  /**
   * The subclass passes 0 as _localFieldCount because it tracks no observable fields.
   */
  protected ItemRecordIndicatorBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.IndicatorBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.IndicatorBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemRecordIndicatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemRecordIndicatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRecordIndicatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Under LayoutInflater rules, attachToRoot true adds the new view to root; false uses root
    // only for layout params.
    return androidx.databinding.ViewDataBinding.<ItemRecordIndicatorBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_record_indicator, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRecordIndicatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemRecordIndicatorBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_record_indicator, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_record_indicator instead of inflating a new one.
   */
  public static ItemRecordIndicatorBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordIndicatorBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of an item_record_indicator inflation, or the lookup and cast
    // cannot produce this type.
    return (ItemRecordIndicatorBinding) bind(component, view, com.talvenex.tong.R.layout.item_record_indicator);
  }
}
