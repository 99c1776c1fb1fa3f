/*
 * Stores a news list and a click listener for a layout whose root holds a RecyclerView and a
 * content view. Each setter stores its value, sets its own dirty bit (0x1 for the list, 0x2 for
 * the listener) and requests a rebind. invalidateAll sets 0x4 instead. executeBindings only clears
 * the flags and writes neither value to a view, so hasPendingBindings turns false after each pass.
 * setVariable sends each BR id to its setter.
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
import androidx.recyclerview.widget.RecyclerView;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import java.util.List;

/** Binds layout item_flip_public: stores newsList, clickListener for its views. */
public class ItemFlipPublicBindingImpl extends ItemFlipPublicBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemFlipPublicBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // mapBindings is sized 3: slot 0 is the root, 1 the RecyclerView and 2 the content view. Both
    // static tables are null, so all three are found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFlipPublicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (View) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    this.contentView.setTag(null);
    setRootTag(root);
    // This replaces the -1L field initializer with 0x4, so a first pass is scheduled even if no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies outside the 0x1 and 0x2 bits the setters use, so it marks a full rebind on its
      // own.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    if (com.talvenex.tong.BR.newsList == variableId) {
      // The cast checks only that the value is a List, so a non-List throws ClassCastException.
      // Element types are not checked here, and null passes through.
      setNewsList((List<NewsBean>) variable);
      return true;
    }
    if (com.talvenex.tong.BR.clickListener == variableId) {
      // A value that is not an OnClickListener throws ClassCastException; null is stored as is.
      setClickListener((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNewsList(@androidx.annotation.Nullable List<NewsBean> newsList) {
    this.newsList = newsList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.newsList);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; newsList and clickListener stay in their fields.
      mDirtyFlags = 0;
    }
  }
}
