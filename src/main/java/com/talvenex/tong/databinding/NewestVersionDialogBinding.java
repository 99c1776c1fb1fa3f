/*
 * Declares the two text views and the content string for the dialog_newest_version layout, along
 * with the static ways to obtain a binding for it. The inflate overloads that take no component
 * fill in DataBindingUtil's default component and end in inflateInternal with this layout id. bind
 * does the same for a view that already exists. Subclasses receive the views through the
 * constructor and implement setContent.
 */
package com.talvenex.tong.databinding;

/** Binding for layout dialog_newest_version: the views its Impl passes up, and its variables. */
public abstract class NewestVersionDialogBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView tvConfirm;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvUpdate;

  @androidx.databinding.Bindable
  protected java.lang.String mContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views come from
   * the subclass's slot mapping.
   */
  protected NewestVersionDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvConfirm, android.widget.TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setContent(@androidx.annotation.Nullable java.lang.String mContent);

  @androidx.annotation.Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  @androidx.annotation.NonNull
  public static NewestVersionDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NewestVersionDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewestVersionDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for its root, with root
    // and attachToRoot treated as in LayoutInflater.inflate.
    return androidx.databinding.ViewDataBinding.<NewestVersionDialogBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_newest_version, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewestVersionDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<NewestVersionDialogBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_newest_version, null, false, component);
  }

  public static NewestVersionDialogBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewestVersionDialogBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_newest_version. bind(component,
    // view, layoutId) looks up or creates the binding for that view.
    return (NewestVersionDialogBinding) bind(component, view, com.talvenex.tong.R.layout.dialog_newest_version);
  }
}
