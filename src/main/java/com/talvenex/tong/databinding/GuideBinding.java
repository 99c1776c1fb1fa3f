/*
 * Declares the typed view fields and the bean variable for the guide layout, along with the static
 * factories that create a binding for it. The inflate overloads without a component, and
 * bind(view), pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads resolve R.layout.guide through ViewDataBinding. The subclass's setBean stores the bean
 * in mBean, and getBean reads it back.
 */
package com.talvenex.tong.databinding;

/** Binding for layout guide: back button, the guide name and its news list, with a bean variable. */
public abstract class GuideBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.tong.TongCommonBean mBean;

  /**
   * The subclass maps these views from the inflated layout and passes them in. _localFieldCount is
   * the number of observable fields tracked.
   */
  protected GuideBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  public abstract void setBean(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongCommonBean bean);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.tong.TongCommonBean getBean() {
    return mBean;
  }

  @androidx.annotation.NonNull
  public static GuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<GuideBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.guide, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the returned root is unattached.
    return androidx.databinding.ViewDataBinding.<GuideBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.guide, null, false, component);
  }

  public static GuideBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Looks up the binding for the view against the guide layout id and casts the result to
    // GuideBinding.
    return (GuideBinding) bind(component, view, com.talvenex.tong.R.layout.guide);
  }
}
