/*
 * Holds a UserInfoBean for the person-info layout and tracks pending rebinds in one dirty-flag
 * word. Construction maps nine tagged views (the root plus eight), clears their tags and calls
 * invalidateAll, which sets bit 0x2 and schedules a pass. setUserInfo, also reached through
 * setVariable, stores the bean, raises bit 0x1 and schedules another pass. executeBindings reads
 * neither the bean nor the views; it only zeroes the flags, which turns hasPendingBindings false.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.UserInfoBean;
import com.hjq.bar.TitleBar;

/** Binds layout activity_person_info: stores userInfo for its views. */
public class PersonInfoBindingImpl extends PersonInfoBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public PersonInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // With sViewsWithIds null, all nine slots (0 to 8) come from layout tags, so 9 must exceed the
    // highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots 1 to 8 follow the superclass parameter order, so each cast must match the view tagged
    // with that slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (TitleBar) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]);
    ((android.view.View) bindings[0]).setTag(null);
    this.avatarImage.setTag(null);
    this.nameRow.setTag(null);
    this.genderRow.setTag(null);
    this.birthdayRow.setTag(null);
    this.titleBar.setTag(null);
    this.nameText.setTag(null);
    this.genderText.setTag(null);
    this.birthdayText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is replaced; the value stays nonzero, which
      // is all hasPendingBindings checks.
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
    // Any other id returns false with nothing stored, while a null variable is still stored and
    // counts as handled.
    if (com.talvenex.tong.BR.userInfo == variableId) {
      setUserInfo((UserInfoBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setUserInfo(@androidx.annotation.Nullable UserInfoBean userInfo) {
    // The field is written before the flag is raised, so a pass that sees 0x1 reads the new bean.
    this.userInfo = userInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.userInfo);
    super.requestRebind();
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
