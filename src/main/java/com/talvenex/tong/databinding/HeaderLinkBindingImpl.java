/*
 * Wraps the views of an inflated header layout for data binding without binding any values.
 * mapBindings gathers the root and five more views into a six-slot array, and the private
 * constructor casts slots 1 to 5 into the HeaderLinkBinding fields. invalidateAll then schedules a
 * pass, and executeBindings only resets the dirty flag.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.talvenex.tong.R;

/** Binds layout layout_header_link: holds its views; the layout has no variables. */
public class HeaderLinkBindingImpl extends HeaderLinkBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public HeaderLinkBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Six slots: 0 is the root and 1 to 5 are the views cast in the next constructor. With no id
    // map, the slots are filled from binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HeaderLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (com.youth.banner.Banner) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (LinearLayout) bindings[5]);
    ((android.view.View) bindings[0]).setTag(null);
    // The binding tags served only to fill the slots, so each is cleared once its view is held in
    // a field.
    this.recyclerView.setTag(null);
    this.banner.setTag(null);
    this.recyclerViewTop.setTag(null);
    this.recyclerViewBottom.setTag(null);
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings sets it back
      // to 0.
      mDirtyFlags = 0x1L;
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
    // Returns false for every id, telling the caller the variable does not belong to this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
