package com.talvenex.tong.databinding;

/** Binding for a layout not named by any caller: the views its Impl passes up. */
public abstract class BaseTitleBarLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout fl;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  protected BaseTitleBarLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.FrameLayout fl, com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.titleBar = titleBar;
  }
}
