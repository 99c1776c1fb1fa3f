/*
 * Holds a TopicCombineBean handed in under BR.item and tracks pending work with dirty bits, but
 * its executeBindings writes nothing to the mapped views and only clears the flags. The
 * constructor maps six slots, passes five child views to the parent, clears their tags and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. setTopicBean stores the bean, sets bit
 * 0x1, notifies listeners and requests a rebind. hasPendingBindings reports any non-zero flags.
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
import com.talvenex.tong.bean.channel2.TopicCombineBean;
import com.talvenex.tong.widget.DragToActionLayout;

/** Binds layout item_topic_first: stores topicBean for its views. */
public class ItemTopicFirstBindingImpl extends ItemTopicFirstBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemTopicFirstBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Six slots: 0 is the root and 1 to 5 are dragLayout, image, recycler, title and divider. Both
    // maps are null, so no view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemTopicFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The parent's argument order must match these casts. The 0 is the local field count, so no
    // observable field is tracked and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (DragToActionLayout) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]);
    ((android.view.View) bindings[0]).setTag(null);
    this.dragLayout.setTag(null);
    this.image.setTag(null);
    this.recycler.setTag(null);
    this.title.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // Replaces the starting -1 with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped. This changes nothing here because
      // executeBindings reads no bits.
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
      // A variable of another type throws ClassCastException here. Null passes and is stored.
      setTopicBean((TopicCombineBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTopicBean(@androidx.annotation.Nullable TopicCombineBean topicBean) {
    // The field is written before the lock. The flag set under the lock is what a later pass
    // reads.
    this.topicBean = topicBean;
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
    // No expression reads topicBean, so a pass only resets the flags. hasPendingBindings then
    // returns false until the next setter or invalidateAll call.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
