/*
 * Abstract binding for the item_news_flash layout that exposes no view fields, only one bindable
 * NewsFlashBean variable. The static factories inflate or bind that layout through
 * ViewDataBinding, filling in DataBindingUtil's default component where none is given.
 * setNewsFlash is left to the concrete subclass, and getNewsFlash reads the protected field
 * mNewsFlash.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsFlashBean;

public abstract class ItemNewsFlashBinding extends ViewDataBinding {
  @NonNull
  public static ItemNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal builds the binding instance for item_news_flash; its generic result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_flash, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent means the row is created detached, for the caller to add to its container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_flash, null, false, component);
  }

  public static ItemNewsFlashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsFlashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for item_news_flash to this type.
    return (ItemNewsFlashBinding) ViewDataBinding.bind(component, view, R.layout.item_news_flash);
  }

  /**
   * Protected so the subclass setter can write it; it holds null until assigned, and getNewsFlash
   * then returns null.
   */
  @Bindable
  protected NewsFlashBean mNewsFlash;

  protected ItemNewsFlashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Takes no view references, so this class offers no widgets beyond what ViewDataBinding
    // provides, such as getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNewsFlash(@Nullable NewsFlashBean newsFlash);

  @Nullable
  public NewsFlashBean getNewsFlash() {
    return mNewsFlash;
  }
}
