/*
 * Fills the item_test_video layout from one VideoBean.VideoItemBean. setItem, or setVariable with
 * BR.item, stores the bean and sets dirty bit 0x1. executeBindings later copies the bean's topic,
 * source and middle picture into firstText, secondText and firstImage. The dirty flags are read
 * and written only under the instance lock. The constructor's invalidateAll sets bit 0x2, so a
 * first pass runs even before any bean is given.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

/** Binds layout item_test_video: shows the video title, source and picture. */
public class ItemTestVideoBindingImpl extends ItemTestVideoBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemTestVideoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Six slots: the root at 0 and the five views handed to the superclass at 1 to 5. Both the
    // include table and the id table are null, so every view is found through its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemTestVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]);
    ((android.view.View) bindings[0]).setTag(null);
    // mapBindings has already used the tags to find the views, so clearing them here does not lose
    // any view.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops the -1 start value. From here on only bits 0x1 and 0x2
      // can be set.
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
    // A variable of the wrong class fails on the cast inside this branch. Any other id is refused
    // with false and leaves the flags untouched.
    if (com.talvenex.tong.BR.item == variableId) {
      setItem((VideoBean.VideoItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable VideoBean.VideoItemBean item) {
    this.item = item;
    synchronized(this) {
      // Example: after construction the flags hold 0x2. This makes them 0x3, and the next
      // executeBindings copies 0x3, clears the field, and rebinds because 0x3 & 0x3 is not zero.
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
    VideoBean.VideoItemBean value = this.item;
    CharSequence v0 = null;
    CharSequence v1 = null;
    String v2 = null;
    // A new item and a full invalidation share one mask, so either one rewrites the same three
    // views. A null item leaves v0, v1 and v2 null, which clears the two texts and passes a null
    // path to loadImage.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getSYS_TOPIC();
        v1 = value.getA_source();
        v2 = value.getA_picMiddle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, v1);
      com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.firstImage, v2);
    }
  }
}
