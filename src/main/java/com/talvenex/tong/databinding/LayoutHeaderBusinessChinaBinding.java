/*
 * Abstract binding for layout_header_business_china that holds its five views as public final
 * fields and offers static factories. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's inflateInternal or bind and cast the result to this
 * type. Nothing here binds data. The class only gives typed access to the banners, the marquee,
 * the recycler and the spacer view.
 */
package com.talvenex.tong.databinding;

/** Binding for layout layout_header_business_china: the views its Impl passes up. */
public abstract class LayoutHeaderBusinessChinaBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner;

  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner2;

  @androidx.annotation.NonNull
  public final com.sunfusheng.marqueeview.MarqueeView marqueeView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView typeRecycler;

  @androidx.annotation.NonNull
  public final android.view.View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0. Each view is stored
   * exactly as the subclass supplies it, cast from its mapped slot.
   */
  protected LayoutHeaderBusinessChinaBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.youth.banner.Banner banner, com.youth.banner.Banner banner2, com.sunfusheng.marqueeview.MarqueeView marqueeView, androidx.recyclerview.widget.RecyclerView typeRecycler, android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.marqueeView = marqueeView;
    this.typeRecycler = typeRecycler;
    this.view = view;
  }

  @androidx.annotation.NonNull
  public static LayoutHeaderBusinessChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutHeaderBusinessChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, this ends in the overload below that passes a null root and false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutHeaderBusinessChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id ties the inflated view to this binding type. The result is typed as the
    // abstract class.
    return androidx.databinding.ViewDataBinding.<LayoutHeaderBusinessChinaBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.layout_header_business_china, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutHeaderBusinessChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutHeaderBusinessChinaBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.layout_header_business_china, null, false, component);
  }

  /**
   * For a view already inflated from this layout, instead of inflating a new one.
   */
  public static LayoutHeaderBusinessChinaBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderBusinessChinaBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The layout id is passed so the returned binding matches this layout before the cast.
    return (LayoutHeaderBusinessChinaBinding) bind(component, view, com.talvenex.tong.R.layout.layout_header_business_china);
  }
}
