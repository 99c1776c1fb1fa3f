/*
 * Binds a LiveBean.LiveItemBean to a live-play row. The whole item goes to the LiveVideoView
 * through ViewBindingAdapters.setLiveItemBean, and the item's intro and title fill two TextViews.
 * setItem and setVariable store the item and set dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings consumes the flags under the lock and updates all three views in one pass.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.LiveBean;
import com.talvenex.tong.utils.ViewBindingAdapters;
import com.talvenex.tong.widget.LiveVideoView;

public class LivePlayItemBindingImpl
  extends LivePlayItemBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 1 marks a new item and bit 2 a full refresh. The constructor's invalidateAll replaces the
   * initial -1 with 2.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  public LivePlayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private LivePlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 1 is the video view, slot 3 the title and slot 2 the subtitle, in the order the parent
    // constructor expects.
    super(bindingComponent, root, 0, (LiveVideoView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
    this.videoView.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LiveBean.LiveItemBean liveItemBean = this.item;
    long itemDirty = dirty & 0x3;
    String intro = null;
    String itemTitle;
    if ((itemDirty != 0L) && (liveItemBean != null))
    {
      itemTitle = liveItemBean.getTitle();
      // The intro later feeds the view named title, and the item title feeds subtitle.
      intro = liveItemBean.getIntro();
    }
    else
    {
      // With a null item or no dirty bit, both texts stay null. When dirty, null clears the views.
      itemTitle = null;
    }
    if (itemDirty != 0L)
    {
      // Called with the item even when it is null, before the two texts are written.
      ViewBindingAdapters.setLiveItemBean(this.videoView, liveItemBean);
      TextViewBindingAdapter.setText(this.title, intro);
      TextViewBindingAdapter.setText(this.subtitle, itemTitle);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Bit 2 alone passes the 0x3 check, so all three views refresh.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }
  
  @Override
  public void setItem(@Nullable LiveBean.LiveItemBean item)
  {
    this.item = item;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only BR.item is accepted. Other ids return false so the caller can try elsewhere.
    if (com.talvenex.tong.BR.item == variableId)
    {
      setItem((LiveBean.LiveItemBean)variable);
      return true;
    }
    return false;
  }
}
