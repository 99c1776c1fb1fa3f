/*
 * Concrete binding for a dialog layout: a ConstraintLayout root with three text views that share
 * one click listener. With no id table, the four views are found through their tags alone, passed
 * to the superclass, and their tags cleared. setClickListener, or setVariable with the matching
 * id, stores the listener, raises flag 0x1 and requests a rebind. executeBindings then reads and
 * clears the flags under the lock. It assigns the listener to all three text views whenever flag
 * 0x1 or the full-invalidation flag 0x2 is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogImagePickBindingImpl extends DialogImagePickBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings locates every view in the four-slot array through its binding
    // tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogImagePickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogImagePickBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots go to the superclass in the order 3, 2, 1, and the superclass decides which text
    // view field each one fills.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers that mapBindings used, now that every view is held in
    // a field.
    this.rootLayout.setTag(null);
    this.tvFirst.setTag(null);
    this.tvSecond.setTag(null);
    this.tvThird.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation flag and lies inside the 0x3 mask tested in
        // executeBindings, so the listener is reapplied even if it was never set.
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
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        // Raised under the same lock that executeBindings uses to read and clear, so a change made
        // while a pass is running is kept for the next pass.
        mDirtyFlags |= 0x1L;
    }
    // BR.clickListener is the variable id of clickListener
    notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the clickListener id is accepted, and any other id returns false without changing
    // state; a value that is not a View.OnClickListener makes the cast throw ClassCastException.
    if (com.talvenex.tong.BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock means flags raised by another thread after this
        // point start a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListenerValue = clickListener;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the still-null
    // listener is assigned; after setClickListener alone, 0x1 & 0x3 = 0x1 applies the new
    // listener.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tvFirst.setOnClickListener(clickListenerValue);
        this.tvSecond.setOnClickListener(clickListenerValue);
        this.tvThird.setOnClickListener(clickListenerValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
