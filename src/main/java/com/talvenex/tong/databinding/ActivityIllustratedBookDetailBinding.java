/*
 * Abstract data binding for layout activity_illustrated_book_detail1. It holds eleven view
 * references, set once by the constructor, and two bindable NewsBean values that a subclass writes
 * through the abstract setters. The static inflate and bind overloads pass the layout id and a
 * binding component, either the default or one given, to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.talvenex.tong.databinding;

/** Binding for layout activity_illustrated_book_detail1: the views its Impl passes up, and its variables. */
public abstract class ActivityIllustratedBookDetailBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView columnRecycler;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivShare;

  /**
   * The Impl fills this from slot 0 of the mapped views, the slot that holds the layout's root.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout mboundView0;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView refreshView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAuthor;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDate;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSection2;

  /**
   * Null until the subclass setter runs. getNews returns whatever was stored last, so it can be
   * null.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean news;

  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean relatedNews;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0
   * because it observes none. Views must come in this exact parameter order.
   */
  protected ActivityIllustratedBookDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView columnRecycler, android.widget.ImageView ivBack, android.widget.ImageView ivShare, android.widget.FrameLayout mboundView0, androidx.recyclerview.widget.RecyclerView recycler, com.android.base.widgets.CustomRefreshView refreshView, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvAuthor, android.widget.TextView tvDate, android.widget.TextView tvTitle, android.widget.TextView tvSection2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnRecycler = columnRecycler;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.mboundView0 = mboundView0;
    this.recycler = recycler;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvSection2 = tvSection2;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind. Null is allowed and
   * clears the dependent views.
   */
  public abstract void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean news);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getNews() {
    return news;
  }

  public abstract void setRelatedNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean relatedNews);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getRelatedNews() {
    return relatedNews;
  }

  /**
   * If attachToRoot is true, root must be non-null, because the inflated view is added to it.
   */
  @androidx.annotation.NonNull
  public static ActivityIllustratedBookDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityIllustratedBookDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityIllustratedBookDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type with no cast.
    return androidx.databinding.ViewDataBinding.<ActivityIllustratedBookDetailBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_illustrated_book_detail1, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityIllustratedBookDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent the root is left detached and gets no parent layout params.
    return androidx.databinding.ViewDataBinding.<ActivityIllustratedBookDetailBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_illustrated_book_detail1, null, false, component);
  }

  public static ActivityIllustratedBookDetailBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // The default component from DataBindingUtil may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIllustratedBookDetailBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // This three-argument call resolves to ViewDataBinding's static bind, not to the two-argument
    // overload here. The cast holds only if the view was inflated from this layout.
    return (ActivityIllustratedBookDetailBinding) bind(component, view, com.talvenex.tong.R.layout.activity_illustrated_book_detail1);
  }
}
