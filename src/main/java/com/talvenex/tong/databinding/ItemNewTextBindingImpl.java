/*
 * Binds one NewsSearchBean to two text views: titleText shows getSYS_TOPIC and contentText shows
 * getA_source. setNewsSearch stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock and
 * pushes both values whenever either bit is set.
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
import com.talvenex.tong.bean.NewsSearchBean;

/** Binds layout item_new_text: shows the found news title and its source. */
public class ItemNewTextBindingImpl extends ItemNewTextBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemNewTextBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Three slots: 0 is the root, 1 titleText and 2 contentText, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNewTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with 0x2 and schedules the first bind, so the views are filled
    // even if setNewsSearch is never called.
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
    if (com.talvenex.tong.BR.item == variableId) {
      // A value that is neither null nor a NewsSearchBean throws ClassCastException here.
      setNewsSearch((NewsSearchBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNewsSearch(@androidx.annotation.Nullable NewsSearchBean newsSearch) {
    // The field is written before the dirty bit is set, and there is no equality check, so setting
    // the same bean again still rebinds.
    this.newsSearch = newsSearch;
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
    // A setter that runs during the bind sets a fresh bit after this clear, so its change is
    // picked up by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsSearchBean value = this.newsSearch;
    CharSequence v0 = null;
    CharSequence v1 = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean leaves both values null, and both views are still set to null.
      if (value != null) {
        v0 = value.getSYS_TOPIC();
        v1 = value.getA_source();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, v1);
    }
  }
}
