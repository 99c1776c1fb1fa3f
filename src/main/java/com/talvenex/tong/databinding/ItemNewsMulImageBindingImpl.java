/*
 * Binds a NewsBean and a RefreshListAdapter to the item_news_mul_image views. The constructor
 * collects seven views by tag, passes six up to the base class and calls invalidateAll. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later snapshots
 * and clears the bits, then writes the two text views. Flag bits are 0x1 for news, 0x2 for adapter
 * and 0x4 for a full rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.talvenex.tong.R;
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.NewsBean;

/** Binds layout item_news_mul_image: shows the news title with its source and time. */
public class ItemNewsMulImageBindingImpl extends ItemNewsMulImageBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemNewsMulImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Because sViewsWithIds is null, all seven slots are located by tag, and slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemNewsMulImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots 1 to 6 are passed in the base constructor's parameter order, so reordering the casts
    // would change which field holds which view.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]);
    ((android.view.View) bindings[0]).setTag(null);
    this.recycler.setTag(null);
    this.image.setTag(null);
    this.divider.setTag(null);
    this.titleText.setTag(null);
    this.timeText.setTag(null);
    this.sourceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than OR-ing into them, so any pending bits are dropped.
      // Because 0x4 falls inside the 0x5 mask, the next pass rewrites both texts.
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
    if (com.talvenex.tong.BR.item == variableId) {
      // A null value is accepted, but a value of any other type throws ClassCastException.
      setNews((NewsBean) variable);
      return true;
    }
    if (com.talvenex.tong.BR.adapter == variableId) {
      setAdapter((RefreshListAdapter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNews(@androidx.annotation.Nullable NewsBean news) {
    this.news = news;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@androidx.annotation.Nullable RefreshListAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      // Bit 0x2 lies outside the 0x5 mask in executeBindings, so a call that only sets the adapter
      // leaves both text views unchanged on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the lock, so a setter that runs during the pass leaves
      // its bit set for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    CharSequence v0 = null;
    CharSequence v1 = null;
    // For example, after setNews the flags are 0x1, and 0x1 & 0x5 is nonzero. When news is null,
    // both texts are set to null. timeText, image, recycler and divider are never written here.
    if ((dirtyFlags & 0x5L) != 0) {
      if (value != null) {
        v0 = value.showTitleString();
        v1 = value.sourceTime();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, v1);
    }
  }
}
