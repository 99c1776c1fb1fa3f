/*
 * Wraps the fragment_poetry_card layout and holds a NewsBean for binding. The layout's views are a
 * CardView, a cover FrameLayout, the image ivInit, a ConstraintLayout, a NestedScrollView, the
 * title, author, dynasty and content texts, and a divider. Callers inflate the layout through an
 * inflate overload or wrap an existing root with bind, and each path reaches ViewDataBinding with
 * the same layout id. The bean is stored by the subclass that implements setNews and is read back
 * by getNews.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class PoetryCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A NestedScrollView, so long content scrolls inside its bounds and cooperates with
   * nested-scrolling parents.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivInit;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final TextView dynastyText;

  @NonNull
  public final CardView poetryCard;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setNews stores a bean; getNews returns the stored reference.
   */
  @Bindable
  protected NewsBean news;

  /**
   * Four TextViews follow in the order title, author, dynasty, content. Because they share a type,
   * a swap compiles silently, so callers must keep this order exactly.
   */
  protected PoetryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView poetryCard, FrameLayout coverContainer, ImageView ivInit,
      ConstraintLayout layoutContent, NestedScrollView contentScroll, TextView titleText,
      TextView authorText, TextView dynastyText, TextView contentText, View cardDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.cardDivider = cardDivider;
    this.layoutContent = layoutContent;
    this.contentScroll = contentScroll;
    this.contentText = contentText;
    this.ivInit = ivInit;
    this.coverContainer = coverContainer;
    this.dynastyText = dynastyText;
    this.poetryCard = poetryCard;
    this.titleText = titleText;
  }

  @Nullable
  public NewsBean getNews() {
    return news;
  }

  /**
   * Abstract, so which views show the bean's data is up to the implementing subclass.
   */
  public abstract void setNews(@Nullable NewsBean news);

  /**
   * Inflates without a parent, so the root gets no parent layout params until it is attached.
   */
  @NonNull
  public static PoetryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoetryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poetry_card, null, false, component);
  }

  @NonNull
  public static PoetryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller or container adds
   * the view later.
   */
  @Deprecated
  @NonNull
  public static PoetryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poetry_card, root, attachToRoot, component);
  }

  public static PoetryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind builds for fragment_poetry_card to this type.
   */
  @Deprecated
  public static PoetryCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoetryCardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_poetry_card);
  }
}
