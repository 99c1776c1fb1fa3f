/*
 * Holds the views of the home layout for a binding that declares no variables, so no view is ever
 * written here. The constructor maps 12 slots from the root and passes slots 1 to 11 to the base
 * class in its declared order. It then clears the tags on the root and on each tagged view and
 * calls invalidateAll. executeBindings only resets the dirty flag, so hasPendingBindings turns
 * false after the first pass and stays false until the next invalidateAll.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.HomeWebView;

/** Binds layout fragment_home: holds its views; the layout has no variables. */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // headerBar is the only view located by id. It becomes slot 5, which the constructor wraps
    // with EmptyNoDataBinding.bind, or passes as null if the view is absent. Every other slot is
    // found through its tag.
    sViewsWithIds.put(com.talvenex.tong.R.id.headerBar, 5);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public HomeFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // 12 is the slot count: the root at 0 plus slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (bindings[5] != null) ? EmptyNoDataBinding.bind((android.view.View) bindings[5]) : null
        , (LinearLayout) bindings[6]
        , (CustomRefreshView) bindings[7]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[9]
        , (View) bindings[10]
        , (HomeWebView) bindings[11]);
    ((android.view.View) bindings[0]).setTag(null);
    // The tag of each mapped view is cleared. Slot 5 is not in this list because it was found by
    // id, not by tag.
    this.shareIcon.setTag(null);
    this.searchIcon.setTag(null);
    this.messageIcon.setTag(null);
    this.scanIcon.setTag(null);
    this.bannerRow.setTag(null);
    this.homeRefreshView.setTag(null);
    this.categoryRow.setTag(null);
    this.moreIcon.setTag(null);
    this.statusDivider.setTag(null);
    this.homeWebView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit is used. Any nonzero value makes hasPendingBindings return true until
      // executeBindings clears it.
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
    // There are no variables, so every id is rejected and the value is ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
