/*
 * Holds the five text views of layout dialog_private_agree, among them the user agreement and
 * privacy statement views, without binding any values into them. The constructor passes slots 1 to
 * 5 up in order, clears every mapping tag and registers itself on the root. After that, the dirty
 * flag only records whether invalidateAll has been followed by executeBindings.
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

/** Binds layout dialog_private_agree: holds its views; the layout has no variables. */
public class DialogPrivateAgreeBindingImpl extends DialogPrivateAgreeBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public DialogPrivateAgreeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Six slots: 0 is the root and 1 to 5 are the text views, each cast below taking its own
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogPrivateAgreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]);
    ((android.view.View) bindings[0]).setTag(null);
    this.textOne.setTag(null);
    this.textTwo.setTag(null);
    this.tvUserAgreement.setTag(null);
    this.textFour.setTag(null);
    this.tvPrivacyStatement.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // No variables exist, so every id is refused and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only clears the flag and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
