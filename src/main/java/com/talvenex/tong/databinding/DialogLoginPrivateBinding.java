/*
 * Declares the four text views of layout dialog_login_private and the static entry points that
 * create a binding for it. Each inflate overload ends in inflateInternal with that layout id. Each
 * bind overload ends in the base bind lookup, whose result is cast to this type. The
 * non-deprecated overloads fill in the default component from DataBindingUtil. A subclass
 * constructor supplies the views, which are final once assigned.
 */
package com.talvenex.tong.databinding;

/** Binding for layout dialog_login_private: the views its Impl passes up. */
public abstract class DialogLoginPrivateBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView tvAgree;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDisagree;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's, so a subclass must pass
   * each view in this order; each view is stored as given.
   */
  protected DialogLoginPrivateBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvAgree, android.widget.TextView tvContent, android.widget.TextView tvDisagree, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static DialogLoginPrivateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent by delegating to the component-taking overload below.
   */
  @androidx.annotation.NonNull
  public static DialogLoginPrivateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogLoginPrivateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogLoginPrivateBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_login_private, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogLoginPrivateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached and the caller
    // must attach it.
    return androidx.databinding.ViewDataBinding.<DialogLoginPrivateBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_login_private, null, false, component);
  }

  public static DialogLoginPrivateBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pass.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginPrivateBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    return (DialogLoginPrivateBinding) bind(component, view, com.talvenex.tong.R.layout.dialog_login_private);
  }
}
