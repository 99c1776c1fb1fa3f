/*
 * Declares the typed binding for the item_tong_classify layout. It holds a bindable TongCommonBean
 * and offers static inflate and bind entry points. The inflate overloads end in inflateInternal,
 * and the bind overloads in the superclass bind, each with the id of this layout. When the caller
 * gives no component, DataBindingUtil's default component is used. ItemTongClassifyBindingImpl
 * reads the bean to set the mark's color and the name text.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_tong_classify: a category name with a mark that shows whether it is selected, with the item variable. */
public abstract class ItemTongClassifyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set only through the subclass's setItem. getItem returns it unchanged, so null before the
   * first set.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongCommonBean mItem;

  /**
   * ItemTongClassifyBindingImpl passes 0 observable fields, so no field of the bean is watched.
   */
  protected ItemTongClassifyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemTongClassifyBindingImpl stores the bean, sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongCommonBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongCommonBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemTongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemTongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates item_tong_classify under root, attaching only when attachToRoot is true, and
    // returns the binding made for it.
    return androidx.databinding.ViewDataBinding.<ItemTongClassifyBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_classify, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent and no attach; the caller adds the returned root view wherever it belongs.
    return androidx.databinding.ViewDataBinding.<ItemTongClassifyBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_classify, null, false, component);
  }

  public static ItemTongClassifyBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongClassifyBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast only holds for a view inflated from item_tong_classify, since the superclass bind
    // chooses the binding by layout id.
    return (ItemTongClassifyBinding) bind(component, view, com.talvenex.tong.R.layout.item_tong_classify);
  }
}
