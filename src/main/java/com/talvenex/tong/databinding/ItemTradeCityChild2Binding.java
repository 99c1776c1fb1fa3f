/*
 * Declares the base binding for layout item_trade_city_child2. It holds the tvNum TextView handed
 * in by a subclass constructor and a bindable NewsBean that subclasses fill through setNews. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout, and every bind
 * overload ends in ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default
 * component.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_trade_city_child2: the views its Impl passes up, and its variables. */
public abstract class ItemTradeCityChild2Binding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView tvNum;

  /**
   * Protected so the subclass's setNews can write it. getNews returns whatever that setter last
   * stored.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean news;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the observable-field tracking. tvNum must
   * be the view the subclass mapped for it.
   */
  protected ItemTradeCityChild2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
  }

  public abstract void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean news);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getNews() {
    return news;
  }

  @androidx.annotation.NonNull
  public static ItemTradeCityChild2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemTradeCityChild2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTradeCityChild2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id decides which binding is created. The generic call types the result as this
    // class.
    return androidx.databinding.ViewDataBinding.<ItemTradeCityChild2Binding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_trade_city_child2, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTradeCityChild2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Without a parent, the inflated root is neither attached nor given layout params from a
    // parent.
    return androidx.databinding.ViewDataBinding.<ItemTradeCityChild2Binding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_trade_city_child2, null, false, component);
  }

  public static ItemTradeCityChild2Binding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeCityChild2Binding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells the binder which binding to build for an already inflated view. The
    // result is cast to this type.
    return (ItemTradeCityChild2Binding) bind(component, view, com.talvenex.tong.R.layout.item_trade_city_child2);
  }
}
