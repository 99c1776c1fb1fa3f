/*
 * Declares the three views and the bindable channel for this layout, and gives callers the ways to
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.mul_item_index_strait_link. The overloads without a component pass DataBindingUtil's
 * default component. bind does the same for an already inflated view. The constructor fixes the
 * views once, and only the subclass's setChannelBean writes mChannelBean, which getChannelBean
 * returns.
 */
package com.talvenex.tong.databinding;

/** Binding for layout mul_item_index_strait_link: the views its Impl passes up, and its variables. */
public abstract class MulItemIndexStraitLinkBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSection;

  @androidx.annotation.NonNull
  public final com.talvenex.tong.widget.RecyclerViewAtViewPager2 recycler;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvMore;

  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsChannelBean.ChannelBean mChannelBean;

  /**
   * The Impl passes 0 as _localFieldCount. The three views must come in exactly this parameter
   * order.
   */
  protected MulItemIndexStraitLinkBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.LinearLayout llSection, com.talvenex.tong.widget.RecyclerViewAtViewPager2 recycler, android.widget.TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSection = llSection;
    this.recycler = recycler;
    this.tvMore = tvMore;
  }

  public abstract void setChannelBean(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean mChannelBean);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsChannelBean.ChannelBean getChannelBean() {
    return mChannelBean;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, a non-null root only
   * supplies layout parameters.
   */
  @androidx.annotation.NonNull
  public static MulItemIndexStraitLinkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @androidx.annotation.NonNull
  public static MulItemIndexStraitLinkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MulItemIndexStraitLinkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Accepts the component as a plain Object and forwards it to inflateInternal unchanged.
    return androidx.databinding.ViewDataBinding.<MulItemIndexStraitLinkBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.mul_item_index_strait_link, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MulItemIndexStraitLinkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Same as the overload above, but with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<MulItemIndexStraitLinkBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.mul_item_index_strait_link, null, false, component);
  }

  /**
   * Returns the binding for view and this layout id, using the default component.
   */
  public static MulItemIndexStraitLinkBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulItemIndexStraitLinkBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Casts the result of ViewDataBinding's bind to this class.
    return (MulItemIndexStraitLinkBinding) bind(component, view, com.talvenex.tong.R.layout.mul_item_index_strait_link);
  }
}
