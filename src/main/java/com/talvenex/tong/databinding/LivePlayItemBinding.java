/*
 * Declares the typed binding for the live play item layout. It exposes a LiveVideoView, title and
 * subtitle text views, and one bindable LiveBean.LiveItemBean. The protected constructor stores
 * the views that a concrete subclass passes in, and that subclass also implements setItem. The
 * static inflate overloads resolve the default component and inflate item_live_play, while bind
 * wraps an existing view of that layout.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveBean;
import com.talvenex.tong.widget.LiveVideoView;

public abstract class LivePlayItemBinding extends ViewDataBinding {
  /**
   * Typed as the app's own LiveVideoView, so callers can reach its own methods without a cast.
   */
  @NonNull
  public final LiveVideoView videoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Null until setItem stores an item; getItem returns it unchanged.
   */
  @Bindable
  protected LiveBean.LiveItemBean item;

  protected LivePlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveVideoView videoView, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable LiveBean.LiveItemBean item);

  @Nullable
  public LiveBean.LiveItemBean getItem() {
    return item;
  }

  @NonNull
  public static LivePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_play, null, false, component);
  }

  public static LivePlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against item_live_play and casts the result, so the view must be that layout's root.
    return (LivePlayItemBinding)ViewDataBinding.bind(component, view, R.layout.item_live_play);
  }
}
