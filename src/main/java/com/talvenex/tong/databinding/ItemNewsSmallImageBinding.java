/*
 * Abstract binding for item_news_small_image that holds the seven views its subclass passes to the
 * constructor, along with the news variable. It also offers inflate and bind factories. The
 * subclass implements setNews to store news and schedule a rebind, and getNews returns whatever
 * was stored. The factories without a component argument fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_news_small_image: the views its Impl passes up, and its variables. */
public abstract class ItemNewsSmallImageBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView firstImage;

  /**
   * In the Impl shown, this field receives the view with id ivShare from slot 7, and line receives
   * slot 6.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView secondImage;

  @androidx.annotation.NonNull
  public final android.view.View line;

  @androidx.annotation.NonNull
  public final android.widget.TextView timeText;

  @androidx.annotation.NonNull
  public final android.widget.TextView commentText;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  @androidx.annotation.NonNull
  public final android.widget.TextView sourceText;

  /**
   * This is written only through the subclass's setNews, which also marks the binding dirty, and
   * it may be null.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsBean news;

  /**
   * The views are assigned in parameter order, not slot order. The Impl passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected ItemNewsSmallImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.view.View line, android.widget.TextView timeText, android.widget.TextView commentText, android.widget.TextView titleText, android.widget.TextView sourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.line = line;
    this.timeText = timeText;
    this.commentText = commentText;
    this.titleText = titleText;
    this.sourceText = sourceText;
  }

  public abstract void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean news);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsBean getNews() {
    return news;
  }

  @androidx.annotation.NonNull
  public static ItemNewsSmallImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemNewsSmallImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewsSmallImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // This inflates the layout through the data binding machinery, passing root and attachToRoot
    // through as LayoutInflater.inflate would take them.
    return androidx.databinding.ViewDataBinding.<ItemNewsSmallImageBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_news_small_image, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewsSmallImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ItemNewsSmallImageBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_news_small_image, null, false, component);
  }

  public static ItemNewsSmallImageBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsSmallImageBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // This looks up the binding for view against layout item_news_small_image and casts the result
    // to this type.
    return (ItemNewsSmallImageBinding) bind(component, view, com.talvenex.tong.R.layout.item_news_small_image);
  }
}
