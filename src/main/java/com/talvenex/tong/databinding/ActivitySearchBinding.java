/*
 * Abstract data-binding base for activity_search. It holds eight typed view references and no data
 * variables, plus static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which give the layout id to
 * ViewDataBinding's inflateInternal or bind. ActivitySearchBindingImpl passes the views up through
 * the protected constructor in its parameter order, which differs from slot order.
 */
package com.talvenex.tong.databinding;

/** Binding for layout activity_search: the views its Impl passes up. */
public abstract class ActivitySearchBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.EditText etContent;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView keyRecycler;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSection;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView refreshView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView tvClearHistory;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Each view is stored in parameter order. ActivitySearchBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.EditText etContent, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView keyRecycler, android.widget.LinearLayout llSection, androidx.recyclerview.widget.RecyclerView recycler, com.android.base.widgets.CustomRefreshView refreshView, android.widget.ImageView tvClearHistory, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.keyRecycler = keyRecycler;
    this.llSection = llSection;
    this.recycler = recycler;
    this.refreshView = refreshView;
    this.tvClearHistory = tvClearHistory;
    this.tvSearch = tvSearch;
  }

  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates activity_search into root, attaching only when attachToRoot is
    // true, and returns the typed binding.
    return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // hierarchy.
    return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds a view already inflated from activity_search using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view came from the activity_search layout.
    return (ActivitySearchBinding) bind(component, view, com.talvenex.tong.R.layout.activity_search);
  }
}
