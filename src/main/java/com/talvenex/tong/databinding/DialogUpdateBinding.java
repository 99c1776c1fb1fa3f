/*
 * Declares the seven views of the dialog_update layout as public final fields and offers static
 * factories that build a binding for that layout. The two-argument inflate calls and the
 * one-argument bind fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind.
 * DialogUpdateBindingImpl maps its slot array into the protected constructor, which is the only
 * place these fields are assigned.
 */
package com.talvenex.tong.databinding;

/** Binding for layout dialog_update: the views its Impl passes up. */
public abstract class DialogUpdateBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Filled by DialogUpdateBindingImpl from slot 7, which is the view with id ivClose.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView1;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivImage;

  /**
   * Filled from slot 6, the view with id npb.
   */
  @androidx.annotation.NonNull
  public final com.talvenex.tong.widget.NumberProgressBar progressBar;

  /**
   * The field names do not follow the ids: textView1 is tvCancel (slot 5), textView2 is tvContent
   * (3), textView3 is tvTitle (2) and textView4 is tvUpdate (4).
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView textView1;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView2;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView3;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView4;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields, and each view argument
   * is stored as given.
   */
  protected DialogUpdateBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView imageView1, android.widget.ImageView ivImage, com.talvenex.tong.widget.NumberProgressBar progressBar, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id tells inflateInternal to inflate dialog_update and return the binding made for
    // it; attachToRoot decides whether the view is added to root.
    return androidx.databinding.ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_update, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Same as the overload above, but with no parent, so the inflated view is left unattached.
    return androidx.databinding.ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast holds because the layout id passed to bind selects the binding made for
    // dialog_update.
    return (DialogUpdateBinding) bind(component, view, com.talvenex.tong.R.layout.dialog_update);
  }
}
