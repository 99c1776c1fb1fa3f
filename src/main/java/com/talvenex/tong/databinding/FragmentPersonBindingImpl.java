/*
 * Binds a layout with one variable, a click listener, to twenty views found through binding tags.
 * The constructor maps slots 0 to 20, clears each view's tag and calls invalidateAll. setVariable
 * or setClickListener stores the listener and sets bit 0x1, while invalidateAll sets bit 0x2.
 * requestRebind then schedules executeBindings, which takes and clears the flags under the object
 * lock and, when either bit is set, hands the listener to twelve of the views. No observable
 * fields are tracked.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.SwitchButton;

/** Binds layout fragment_person: sets clickListener on the user header, its avatar, name and sign, and the setting rows. */
public class FragmentPersonBindingImpl extends FragmentPersonBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x2, so
   * hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1L;

  public FragmentPersonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, slot 1 through slot 20, and a view
    // of another type in a slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (CustomRefreshView) bindings[9]
        , (SwitchButton) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]);
    ((android.view.View) bindings[0]).setTag(null);
    // The tags are cleared only after mapping has read them.
    this.cardContainer.setTag(null);
    this.contentLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.coverImage.setTag(null);
    this.arrowImage.setTag(null);
    this.infoLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshView.setTag(null);
    this.switchButton.setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.emailText.setTag(null);
    this.addressText.setTag(null);
    this.idText.setTag(null);
    this.levelText.setTag(null);
    this.balanceText.setTag(null);
    this.pointsText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than OR-ing them in, and a pending 0x1 is still covered
      // because executeBindings tests 0x3.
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
    // Only the clickListener id is accepted and any other id returns false. A value that is not a
    // View.OnClickListener throws ClassCastException.
    if (com.talvenex.tong.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x1 marks a listener change. A null listener is stored and bound the same way, which
      // removes the views' listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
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
      // The flags are taken and cleared under the lock, so a setClickListener during binding sets
      // a bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListenerValue = clickListener;
    // For example, after construction and one setClickListener the flags are 0x2 | 0x1 = 0x3, so
    // these twelve views get the listener. The card, cover and arrow images, the action layout,
    // the list, the refresh view, the switch and the subtitle get none.
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentLayout.setOnClickListener(clickListenerValue);
      this.avatarImage.setOnClickListener(clickListenerValue);
      this.infoLayout.setOnClickListener(clickListenerValue);
      this.nameText.setOnClickListener(clickListenerValue);
      this.phoneText.setOnClickListener(clickListenerValue);
      this.emailText.setOnClickListener(clickListenerValue);
      this.addressText.setOnClickListener(clickListenerValue);
      this.idText.setOnClickListener(clickListenerValue);
      this.levelText.setOnClickListener(clickListenerValue);
      this.pointsText.setOnClickListener(clickListenerValue);
      this.balanceText.setOnClickListener(clickListenerValue);
      this.titleText.setOnClickListener(clickListenerValue);
    }
  }
}
