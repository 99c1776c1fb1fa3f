/*
 * Declares the typed binding for the item_tong_address layout. It holds that layout's RecyclerView
 * and a bindable SectionTongAddressBean, and offers static inflate and bind entry points. Each
 * inflate overload ends in inflateInternal, and each bind overload in the superclass bind, both
 * with the id of this layout. Callers that pass no component get DataBindingUtil's default
 * component. The concrete subclass supplies setItem and the actual view updates.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_tong_address: a section letter over the grid of its cities, with the item variable. */
public abstract class ItemTongAddressBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once by the constructor from the mapped views. Callers reach the nested list through
   * this field.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected so that the subclass's setItem can write it. getItem returns whatever was last
   * stored, which may be null.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   * ItemTongAddressBindingImpl passes 0, so no field changes are tracked.
   */
  protected ItemTongAddressBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * ItemTongAddressBindingImpl stores the bean in mItem, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates item_tong_address under root, attaching it only if attachToRoot is
    // true. It then returns the binding made for that layout, typed by the type argument.
    return androidx.databinding.ViewDataBinding.<ItemTongAddressBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_address, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent and no attach, the inflated root has no parent to generate layout parameters
    // for.
    return androidx.databinding.ViewDataBinding.<ItemTongAddressBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_address, null, false, component);
  }

  public static ItemTongAddressBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongAddressBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only when view's layout is item_tong_address. The superclass bind chooses the
    // binding class by that layout id.
    return (ItemTongAddressBinding) bind(component, view, com.talvenex.tong.R.layout.item_tong_address);
  }
}
