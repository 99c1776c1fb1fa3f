/*
 * Declares the typed binding for the item_news_tab_grid layout: it keeps the bindable item and
 * sends every inflate and bind call to ViewDataBinding with that layout id. The concrete subclass
 * implements setItem and the view updates. Callers use inflate to build a new view tree, or bind
 * to wrap a tree that is already inflated.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_news_tab_grid: a module tab name in the tab grid, with the item variable. */
public abstract class ItemNewsTabGridBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass's setItem writes this field, and its executeBindings reads it when the views are
   * refreshed.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongCommonBean mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because it observes none.
   */
  protected ItemNewsTabGridBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongCommonBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongCommonBean getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static ItemNewsTabGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null, and hands off to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemNewsTabGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewsTabGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // This follows LayoutInflater rules: with attachToRoot false, root only supplies layout
    // params; with true, the inflated view is also added to root.
    return androidx.databinding.ViewDataBinding.<ItemNewsTabGridBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_news_tab_grid, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewsTabGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemNewsTabGridBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_news_tab_grid, null, false, component);
  }

  public static ItemNewsTabGridBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsTabGridBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of an item_news_tab_grid inflation, or the lookup and the cast
    // cannot produce this type.
    return (ItemNewsTabGridBinding) bind(component, view, com.talvenex.tong.R.layout.item_news_tab_grid);
  }
}
