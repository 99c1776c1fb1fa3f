/*
 * Declares the typed binding for the item_tong_guide_list layout. It holds a bindable NewsBean and
 * offers static inflate and bind entry points. Each inflate overload reaches inflateInternal, and
 * each bind overload reaches the superclass bind, both with the id of this layout. Omitting the
 * component means DataBindingUtil's default component is used. ItemTongGuideListBindingImpl does
 * the actual text update.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_tong_guide_list: a guide news title, with the item variable. */
public abstract class ItemTongGuideListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass's setItem writes this field and getItem reads it, so it is null until an item is
   * set.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean mItem;

  /**
   * ItemTongGuideListBindingImpl passes 0 observable fields.
   */
  protected ItemTongGuideListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemTongGuideListBindingImpl stores the bean, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemTongGuideListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemTongGuideListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongGuideListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates item_tong_guide_list and returns its binding, adding the view to root only if
    // attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemTongGuideListBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_guide_list, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTongGuideListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflated with no parent and not attached; the caller must add the returned root view.
    return androidx.databinding.ViewDataBinding.<ItemTongGuideListBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_tong_guide_list, null, false, component);
  }

  public static ItemTongGuideListBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongGuideListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast is valid only for a view from item_tong_guide_list, since the superclass bind looks
    // the binding up by that layout id.
    return (ItemTongGuideListBinding) bind(component, view, com.talvenex.tong.R.layout.item_tong_guide_list);
  }
}
