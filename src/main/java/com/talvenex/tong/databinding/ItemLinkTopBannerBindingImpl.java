/*
 * Binds a NewsBean to a layout whose only bound view is an image. setNews stores the bean, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, and when either is set it passes the getA_picBig value to
 * ViewBindingAdapters.loadFullImage. The constructor calls invalidateAll, so one load runs even
 * before any news is set.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/** Binds layout item_link_top_banner: shows the news picture. */
public class ItemLinkTopBannerBindingImpl extends ItemLinkTopBannerBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemLinkTopBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Two slots: the root at 0 and bannerImage at 1; no ids or included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemLinkTopBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]);
    ((android.view.View) bindings[0]).setTag(null);
    this.bannerImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops a pending 0x1, which does no harm because 0x2 alone passes the 0x3
      // mask in executeBindings.
      mDirtyFlags = 0x2L;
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
    // Only BR.item is accepted; a non-null value that is not a NewsBean throws ClassCastException
    // at the cast.
    if (com.talvenex.tong.BR.item == variableId) {
      setNews((NewsBean) variable);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    String v0 = null;
    // With a null news, v0 stays null and loadFullImage is still called with it.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getA_picBig();
      }
      com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.bannerImage, v0);
    }
  }
}
