/*
 * Hands one View.OnClickListener to several views of a settings screen. setClickHandler or
 * setVariable stores the listener and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies and clears the bits under the lock before it attaches the listener.
 * tvTitle, llContainer and tvItem1 to tvItem5 receive it. The other mapped views, including
 * ivArrow, titleBar and tvItem6 to tvItem8, only have their tags cleared.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/** Binds layout activity_setting: sets clickHandler on the login button, the version row and the setting rows. */
public class SettingBindingImpl extends SettingBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // 13 slots: the root at 0 and the twelve views handed to super at 1 to 12, in the order of the
    // casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TitleBar) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]);
    ((android.view.View) bindings[0]).setTag(null);
    this.tvTitle.setTag(null);
    this.ivArrow.setTag(null);
    this.llContainer.setTag(null);
    this.titleBar.setTag(null);
    this.tvItem1.setTag(null);
    this.tvItem2.setTag(null);
    this.tvItem3.setTag(null);
    this.tvItem4.setTag(null);
    this.tvItem5.setTag(null);
    this.tvItem6.setTag(null);
    this.tvItem7.setTag(null);
    this.tvItem8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x2 alone passes the 0x3 test in executeBindings.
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
    if (com.talvenex.tong.BR.clickHandler == variableId) {
      // A value that is not a View.OnClickListener throws ClassCastException. Other ids return
      // false.
      setClickHandler((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.clickHandler);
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
    View.OnClickListener clickHandlerValue = clickHandler;
    // A null clickHandler passes null to setOnClickListener, which removes any listener these
    // views had. All seven views share one instance, so the handler can tell them apart only by
    // the View it receives.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvTitle.setOnClickListener(clickHandlerValue);
      this.llContainer.setOnClickListener(clickHandlerValue);
      this.tvItem1.setOnClickListener(clickHandlerValue);
      this.tvItem2.setOnClickListener(clickHandlerValue);
      this.tvItem3.setOnClickListener(clickHandlerValue);
      this.tvItem4.setOnClickListener(clickHandlerValue);
      this.tvItem5.setOnClickListener(clickHandlerValue);
    }
  }
}
