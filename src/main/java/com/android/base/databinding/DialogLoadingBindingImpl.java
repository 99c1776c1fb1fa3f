/*
 * Binds dialog_loading, a layout without variables: the constructor clears the root's tag, marks
 * the binding dirty and requests a rebind, and executeBindings only clears that flag.
 */
package com.android.base.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binds dialog_loading: the layout has no variables, only its root. */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {
  /**
   * Bit 0x1 marks a pending full rebind; the constructor replaces -1 with it through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 1 view, the root, into bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so clearing the flags is the whole pass and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
