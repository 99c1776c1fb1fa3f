/*
 * Binds a LocalTabBean to a dialog list item by showing the tab's name in a single TextView.
 * setTab stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2; both then request a
 * rebind. executeBindings takes a snapshot of the flags and clears them under the instance lock,
 * then writes the name when either bit is set. A null tab sets the text to null.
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

import com.talvenex.tong.bean.LocalTabBean;

public class ItemDialogColumnBindingImpl extends ItemDialogColumnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView nameView;

  private long dirtyFlags = -1;

  public ItemDialogColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: slot 0 is the ConstraintLayout root and slot 1 is the name TextView.
    // No views are located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemDialogColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    setRootTag(root);
    // Overwrites the initial all-ones flags with 0x2, so the first executeBindings pass always
    // writes the name, even before setTab is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID BR.item, the tab, is accepted. Anything else returns false so callers can tell it
    // was ignored.
    if (com.talvenex.tong.BR.item == variableId) {
      setTab((LocalTabBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTab(@Nullable LocalTabBean tab) {
    this.tab = tab;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // setTab and invalidateAll use the same lock for setting bits. A change that arrives during a
    // pass therefore sets a fresh bit and causes another pass instead of being cleared by this
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String tabName = null;
    com.talvenex.tong.bean.LocalTabBean tab = this.tab;

    if ((dirtyFlags & 0x3L) != 0) {
        if (tab != null) {
          // read tab.name
          tabName = tab.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, tabName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
