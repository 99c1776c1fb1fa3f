/*
 * Abstract data-binding base for the activity_record_article_news layout. It holds typed
 * references to five views and the newsBean variable, and offers static factories that inflate or
 * bind that layout. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the two-component forms. Those forms hand this layout's id to ViewDataBinding,
 * which builds the concrete subclass. setNewsBean is left to that subclass, and getNewsBean only
 * reads the protected field.
 */
package com.talvenex.tong.databinding;

/** Binding for layout activity_record_article_news: title bar, image banner with its counter, the news title and the article web view, with a newsBean variable. */
public abstract class ActivityRecordArticleNewsBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView refreshLayout;

  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvImageIndex;

  @androidx.annotation.NonNull
  public final android.webkit.WebView webView;

  /**
   * Written only through the subclass's setNewsBean. It stays null until a bean is set, so
   * getNewsBean can return null.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean mNewsBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ActivityRecordArticleNewsBindingImpl passes 0, and the five views arrive already cast from its
   * bindings array.
   */
  protected ActivityRecordArticleNewsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, com.android.base.widgets.CustomRefreshView refreshLayout, com.youth.banner.Banner banner, android.widget.TextView tvImageIndex, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.banner = banner;
    this.tvImageIndex = tvImageIndex;
    this.webView = webView;
  }

  public abstract void setNewsBean(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean newsBean);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getNewsBean() {
    return mNewsBean;
  }

  @androidx.annotation.NonNull
  public static ActivityRecordArticleNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityRecordArticleNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityRecordArticleNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding tied to that layout id.
    return androidx.databinding.ViewDataBinding.<ActivityRecordArticleNewsBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_record_article_news, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityRecordArticleNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return androidx.databinding.ViewDataBinding.<ActivityRecordArticleNewsBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_record_article_news, null, false, component);
  }

  public static ActivityRecordArticleNewsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordArticleNewsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view was inflated from activity_record_article_news.
    return (ActivityRecordArticleNewsBinding) bind(component, view, com.talvenex.tong.R.layout.activity_record_article_news);
  }
}
