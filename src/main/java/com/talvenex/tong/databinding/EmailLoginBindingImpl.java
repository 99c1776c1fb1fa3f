/*
 * Maps the 25 views of the email login layout into slots and exposes one bindable variable,
 * clickListener. The constructor clears the tag on the root and on each view, sets the root tag,
 * then calls invalidateAll so a first pass is queued. setVariable and setClickListener store the
 * listener and set dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings only resets
 * the flags to zero and sets nothing on the views.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;

/** Binds layout activity_email_login: stores clickListener for its views. */
public class EmailLoginBindingImpl extends EmailLoginBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * -1 sets every bit, so hasPendingBindings is already true before invalidateAll runs in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public EmailLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // 25 slots: the root at 0, plus slots 1 to 24 for the superclass views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private EmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The arguments go in slot order 1 to 24. Each cast must match the view type in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CheckBox) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (View) bindings[11]
        , (View) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]);
    ((android.view.View) bindings[0]).setTag(null);
    // Clears each view's layout tag once the view is held in a field; setRootTag then stores this
    // binding on the root.
    this.titleText.setTag(null);
    this.agreementCheckBox.setTag(null);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.clearEmailIcon.setTag(null);
    this.clearPasswordIcon.setTag(null);
    this.togglePasswordIcon.setTag(null);
    this.rememberIcon.setTag(null);
    this.forgotIcon.setTag(null);
    this.closeIcon.setTag(null);
    this.emailDivider.setTag(null);
    this.passwordDivider.setTag(null);
    this.emailRow.setTag(null);
    this.passwordRow.setTag(null);
    this.agreementRow.setTag(null);
    this.submitRow.setTag(null);
    this.loginButton.setTag(null);
    this.registerText.setTag(null);
    this.forgotText.setTag(null);
    this.agreementText.setTag(null);
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.infoText.setTag(null);
    this.otherLoginText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending 0x1 with 0x2. Because executeBindings clears every bit either way,
      // the result is one queued pass.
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
    // Only BR.clickListener is accepted, and any other id returns false. A value that is not an
    // OnClickListener throws ClassCastException.
    if (com.talvenex.tong.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener) {
    // The field is written before the flag, so the pass queued by requestRebind sees the new
    // listener.
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells this binding's property listeners about the change before the rebind is requested.
    notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty bits under the lock; clickListener is not read.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
