/*
 * Abstract binding for the dialog_column_type layout, holding a recycler and two text views that a
 * subclass passes into the constructor. Every inflate overload ends in inflateInternal with that
 * layout id, and both bind overloads end in the three-argument bind. Callers that give no
 * component get DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

/** Binding for layout dialog_column_type: the views its Impl passes up. */
public abstract class DialogColumnTypeBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final android.widget.TextView tag;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvClose;

  /**
   * The field count goes straight to ViewDataBinding. The three views are stored as given, in the
   * order recycler, tag, tvClose, so a subclass must pass its slots in that order.
   */
  protected DialogColumnTypeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView tag, android.widget.TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tag = tag;
    this.tvClose = tvClose;
  }

  @androidx.annotation.NonNull
  public static DialogColumnTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogColumnTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogColumnTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogColumnTypeBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_column_type, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogColumnTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogColumnTypeBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.dialog_column_type, null, false, component);
  }

  public static DialogColumnTypeBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnTypeBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Gets the binding for this view and layout id, then casts it to this type.
    return (DialogColumnTypeBinding) bind(component, view, com.talvenex.tong.R.layout.dialog_column_type);
  }
}
