/*
 * Shows one chat line as the sender name, a colon and the message in a single text view. setChat
 * stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll, called from the
 * constructor, sets 0x2 so a first pass runs without any chat. executeBindings copies and clears
 * the bits under the lock and rebinds whenever either bit is set.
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
import com.talvenex.tong.bean.ChatBean;

/** Binds layout item_live_message: shows who sent the chat message and the message. */
public class ItemLiveMessageBindingImpl extends ItemLiveMessageBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemLiveMessageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemLiveMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((android.view.View) bindings[0]).setTag(null);
    // The text view in slot 1 is held only by this class; the superclass receives no views.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only BR.item is handled; other ids leave the chat unchanged and return false.
    if (com.talvenex.tong.BR.item == variableId) {
      setChat((ChatBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChat(@androidx.annotation.Nullable ChatBean chat) {
    this.chat = chat;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so both changes are served by one pass.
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
    ChatBean value = this.chat;
    CharSequence v = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        // Java string concatenation turns a null userName or message into the text "null"; for
        // example userName "a" and a null message give "a: null".
        v = value.userName + ": " + value.message;
      }
      // A null chat leaves v null, so the text view is set with null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, v);
    }
  }
}
