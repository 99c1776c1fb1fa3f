/*
 * Binds layout dialog_notice_one_button and pushes one String variable into its message view.
 * setText, also reached through setVariable with BR.text, stores the value, marks bit 0x1 and asks
 * for a rebind; invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, writes the stored text to messageText. The divider, confirm and title
 * views are held and tag-cleared but never written.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;

/** Binds layout dialog_notice_one_button: shows the text in its message view. */
public class DialogNoticeOneButtonBindingImpl extends DialogNoticeOneButtonBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public DialogNoticeOneButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Five slots: 0 is the root and 1 to 4 are the four child views passed up below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogNoticeOneButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    ((android.view.View) bindings[0]).setTag(null);
    this.dividerView.setTag(null);
    this.confirmText.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 can drop a pending 0x1, which is harmless because executeBindings tests both
      // bits together and reads the current text.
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
    if (com.talvenex.tong.BR.text == variableId) {
      // A value that is not a String fails this cast with ClassCastException.
      setText((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setText(@androidx.annotation.Nullable String text) {
    // The field is written before the bit is set, so the pass that the bit triggers sees the new
    // text.
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.text);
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
    String value = this.text;
    CharSequence v0 = null;
    // Either the text bit or the full-invalidate bit refreshes the view; a null text stays null in
    // v0 and is passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, v0);
    }
  }
}
