/*
 * Binds one video item to a player row, and only the item's topic text reaches the screen, in
 * titleText. setVideoItem raises bit 0x1 and invalidateAll sets 0x2. executeBindings takes both
 * bits under the lock and writes the text when either is set. The player and durationText views
 * are mapped and cleared of their tags, but no value is bound to them.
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
import cn.jzvd.JzvdStd;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

/** Binds layout item_video_play: shows the video title. */
public class ItemVideoPlayBindingImpl extends ItemVideoPlayBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemVideoPlayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Four slots: the root at 0 and the three tagged child views at 1 to 3. They are found by tag
    // alone, since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots 1 to 3 go to the superclass. The root in slot 0 is only cleared of its tag and is not
    // kept in a field.
    super(bindingComponent, root, 0
        , (JzvdStd) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
    ((android.view.View) bindings[0]).setTag(null);
    this.player.setTag(null);
    this.titleText.setTag(null);
    this.durationText.setTag(null);
    setRootTag(root);
    // Called last, so the first pass binds whatever item is set by then, or null text if none is.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone passes the 0x3 check in executeBindings, so the title is rewritten even if no
      // item was ever set.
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
    // Any other id returns false. A non-null value that is not a VideoItemBean throws
    // ClassCastException here.
    if (com.talvenex.tong.BR.item == variableId) {
      setVideoItem((VideoBean.VideoItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVideoItem(@androidx.annotation.Nullable VideoBean.VideoItemBean videoItem) {
    this.videoItem = videoItem;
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
    // Reading and zeroing together means a setVideoItem call arriving after this point is handled
    // by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoBean.VideoItemBean value = this.videoItem;
    CharSequence v0 = null;
    // Example: an item whose topic is "News" sets titleText to "News". A null item leaves v0 null,
    // so the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getSYS_TOPIC();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0);
    }
  }
}
