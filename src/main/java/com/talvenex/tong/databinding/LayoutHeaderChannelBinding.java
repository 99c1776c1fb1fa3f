/*
 * Abstract binding for layout_header_channel that keeps two banners and two plain views as public
 * final fields.
 */
package com.talvenex.tong.databinding;

/** Binding of layout_header_channel: the views its Impl passes up. */
public abstract class LayoutHeaderChannelBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner;

  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner2;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final android.view.View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are stored as given, once,
   * with no data bound here.
   */
  protected LayoutHeaderChannelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.youth.banner.Banner banner, com.youth.banner.Banner banner2, android.view.View divider, android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.divider = divider;
    this.view = view;
  }
}
