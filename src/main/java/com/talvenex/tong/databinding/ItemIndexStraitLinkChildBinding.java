/*
 * Data binding for the item_index_strait_link_child row: an image and title, source and time text
 * views, plus one bindable NewsBean. getNews returns mNews, and because setNews is abstract, a
 * subclass does the storing and view updates. The inflate and bind overloads pass this layout id
 * to ViewDataBinding, and those given no component use DataBindingUtil's default component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Binding for the item_index_strait_link_child layout.
 */
public abstract class ItemIndexStraitLinkChildBinding extends ViewDataBinding {
  protected ItemIndexStraitLinkChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleText, TextView sourceText,
      TextView timeText) {
    // super runs first; the four views are then stored in parameter order, which callers must
    // follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected NewsBean mNews;

  /**
   * A null bean is permitted, so a subclass must handle an empty row.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static ItemIndexStraitLinkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexStraitLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned row is detached and has no parent layout params.
    return ViewDataBinding.<ItemIndexStraitLinkChildBinding>inflateInternal(inflater, R.layout.item_index_strait_link_child, null, false, component);
  }

  @NonNull
  public static ItemIndexStraitLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the other arguments pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexStraitLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For rows in a list, attachToRoot should be false, and a non-null root still supplies layout
    // params.
    return ViewDataBinding.<ItemIndexStraitLinkChildBinding>inflateInternal(inflater, R.layout.item_index_strait_link_child, root, attachToRoot, component);
  }

  public static ItemIndexStraitLinkChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexStraitLinkChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id picks the binding class before
    // the cast.
    return (ItemIndexStraitLinkChildBinding)bind(component, view, R.layout.item_index_strait_link_child);
  }
}
