/*
 * Data binding for the item_culture_image card: a CardView holding an image and a title TextView,
 * with one bindable NewsBean. getNews returns mNews, and because setNews is abstract, storing and
 * displaying the bean happens in a subclass. Each inflate and bind overload passes this layout id
 * to ViewDataBinding, and the component-free overloads fill in DataBindingUtil's default
 * component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Binding for the item_culture_image layout.
 */
public abstract class ItemCultureImageBinding extends ViewDataBinding {
  protected ItemCultureImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, TextView titleText) {
    // super runs first; the three views are then kept in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewsBean mNews;

  /**
   * Nullable, so binding code must handle a card with no news.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemCultureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCultureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params come from a container, and the card is returned
    // unattached.
    return ViewDataBinding.<ItemCultureImageBinding>inflateInternal(inflater, R.layout.item_culture_image, null, false, component);
  }

  @NonNull
  public static ItemCultureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the other arguments through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCultureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false only uses root for layout params.
    return ViewDataBinding.<ItemCultureImageBinding>inflateInternal(inflater, R.layout.item_culture_image, root, attachToRoot, component);
  }

  public static ItemCultureImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCultureImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_culture_image, whose id is passed to bind.
    return (ItemCultureImageBinding)bind(component, view, R.layout.item_culture_image);
  }
}
