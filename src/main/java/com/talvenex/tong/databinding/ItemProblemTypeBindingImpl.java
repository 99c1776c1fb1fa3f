/*
 * Shows a ProblemBean's name in the item_problem_type text view and picks the view's background
 * drawable from the bean's isSelect flag. setProblem and invalidateAll set bits in mDirtyFlags and
 * ask for a rebind. executeBindings consumes those bits and writes the text and the background in
 * one pass. The bean's fields are not observed, so a change to isSelect shows only after
 * setProblem or invalidateAll.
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
import com.talvenex.tong.bean.ProblemBean;

/** Binds layout item_problem_type: shows the problem type's name, on the checked background when it is selected. */
public class ItemProblemTypeBindingImpl extends ItemProblemTypeBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null, because no view is looked up by id alone; both slots come from the layout's binding
   * tags.
   */
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemProblemTypeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemProblemTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((android.view.View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate bit and 0x1 marks a new problem; executeBindings tests both together
      // with the mask 0x3.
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
      // The problem is registered under BR.item. An object of another type makes this cast throw
      // ClassCastException.
      setProblem((ProblemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProblem(@androidx.annotation.Nullable ProblemBean problem) {
    // problem is not declared in this class, so it is inherited from ItemProblemTypeBinding;
    // executeBindings reads it back from there.
    this.problem = problem;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProblemBean value = this.problem;
    String name = null;
    boolean selected = false;
    // A null problem leaves name null and selected false, so the text is cleared and the default
    // drawable is used.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        name = value.getName();
        selected = value.isSelect;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
      // Each branch sets a drawable, so a reused row never keeps the previous row's checked
      // background.
      this.mboundView1.setBackgroundResource(selected ? R.drawable.shape_feedback_type_check : R.drawable.shape_feedback_type_default);
    }
  }
}
