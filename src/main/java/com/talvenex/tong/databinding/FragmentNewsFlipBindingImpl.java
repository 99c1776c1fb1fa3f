/*
 * Binds the news-flip fragment layout, which has a FrameLayout root, a LinearLayout container, an
 * included empty-state layout and a RecyclerView, and declares no variables. The public
 * constructor maps four views; the private constructor hands them to the superclass and then
 * schedules the first bind. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, makes up all of the binding state.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public class FragmentNewsFlipBindingImpl extends FragmentNewsFlipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id rather than by binding tag: index 2 is the included empty layout and index
    // 3 is the recycler; indexes 0 and 1 are the tagged root and container.
    sViewsWithIds.put(R.id.emptyLayout, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starting at -1 makes hasPendingBindings report true until the first executeBindings clears the
   * flags.
   */
  private long dirtyFlags = -1;

  public FragmentNewsFlipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentNewsFlipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The included empty-state view is wrapped in its own EmptyNoDataBinding only when it was
    // found; otherwise that field is null.
    super(bindingComponent, root, 0, bindings[2] != null ? EmptyNoDataBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (RecyclerView) bindings[3]
        );
    // Clears the tag that the container carried from the layout, after mapBindings has used it to
    // find the view.
    this.layoutContainer.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
        dirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so a rebind only clears the pending state.
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
