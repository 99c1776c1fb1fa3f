/*
 * Concrete binding for a layout with a LinearLayout root around a ConstraintLayout, an included
 * layout, a title bar, a refresh view, a web view and a progress bar. The public constructor has
 * mapBindings gather seven views into an array. The private constructor hands them to the
 * superclass and clears the tags that were used to find them. No variables are bound, so
 * executeBindings only resets the dirty flag that invalidateAll raises.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ActivitySpecialBindingImpl extends ActivitySpecialBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 2 to 6 of the bindings array; slots 0 and 1, the root and the
    // ConstraintLayout, are found through their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutEmpty, 2);
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.refreshView, 4);
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  // views
  @NonNull
  private final LinearLayout layoutRoot;

  @NonNull
  private final ConstraintLayout layoutConstraint;

  public ActivitySpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivitySpecialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 holds an included layout, so it is wrapped with EmptyNoDataBinding.bind when it was
    // found and passed as null when it was not; the other slots are cast straight to their widget
    // types.
    super(bindingComponent, root, 0
        , (bindings[2]!=null) ? EmptyNoDataBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.ProgressBar) bindings[6]
        , (com.android.base.widgets.CustomRefreshView) bindings[4]
        , (com.hjq.bar.TitleBar) bindings[3]
        , (com.tencent.smtt.sdk.WebView) bindings[5]
        );
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // The tag is cleared once mapping is done, so the view stops carrying the marker that was used
    // to locate it.
    this.layoutRoot.setTag(null);
    this.layoutConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.layoutConstraint.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the first pass scheduled by requestRebind sees
    // a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass; once it is done, hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
