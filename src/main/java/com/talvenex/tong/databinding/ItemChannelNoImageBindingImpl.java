/*
 * Binds one NewsBean to a text row: the bean's showTitleString, source and showTime values go into
 * the title, source and time views. setNews stores the bean, sets bit 0x1 under the lock and
 * requests a rebind, while invalidateAll sets 0x2 for a full refresh. executeBindings takes and
 * clears the bits in one locked step and rewrites the three texts when either bit is set.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/** Binds layout item_channel_no_image: shows the news title, source and time. */
public class ItemChannelNoImageBindingImpl extends ItemChannelNoImageBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 new bean, 0x2 full refresh. The all-ones start makes hasPendingBindings true until
   * the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemChannelNoImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Nine slots, indexes 0 to 8, which must match the casts in the private constructor; slot 0 is
    // the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemChannelNoImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[8]);
    ((android.view.View) bindings[0]).setTag(null);
    // Clears the lookup tags the layout carried, now that the views are mapped.
    this.image.setTag(null);
    this.container.setTag(null);
    this.title.setTag(null);
    this.source.setTag(null);
    this.time.setTag(null);
    this.comments.setTag(null);
    this.likes.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false and changes nothing; a value that is not a NewsBean throws
    // ClassCastException.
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
      // Copying and zeroing in one locked step means a setNews made during this pass sets fresh
      // bits and starts another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    CharSequence v0 = null;
    CharSequence v1 = null;
    CharSequence v2 = null;
    // Only title, source and time are written. With a null bean all three receive null and are
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.showTitleString();
        v1 = value.getA_source();
        v2 = value.showTime();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, v1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, v2);
    }
  }
}
