/*
 * Binds one list item that shows a single NewsBean's SYS_TOPIC text in a TextView inside a
 * LinearLayout root. setVariable for BR.item or setNews stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under a lock and
 * then writes the text when either bit is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;

public class ItemIndexTodayChinaBindingImpl extends ItemIndexTodayChinaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every bound view is found through its binding tag rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView titleView;

  /**
   * -1 makes hasPendingBindings report true until the first bind clears the flags.
   */
  private long dirtyFlags = -1;

  public ItemIndexTodayChinaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: the root at index 0 and the title at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemIndexTodayChinaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    // Runs the first bind with no bean, so the title starts out empty rather than keeping whatever
    // text the layout set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // The value for BR.item must be a NewsBean or the cast throws; any other id is rejected by
    // returning false.
    if (com.talvenex.tong.BR.item == variableId) {
      setNews((NewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable NewsBean news) {
    this.news = news;
    synchronized(this) {
      // Bit 0x1 records that the bean changed since the last bind.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String newsSYSTOPIC = null;
    com.talvenex.tong.bean.NewsBean news = this.news;

    // Example: a fresh invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is non-zero, so the
    // topic is read; with a null bean it stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (news != null) {
          // read news.sYS_TOPIC
          newsSYSTOPIC = news.getsYS_TOPIC();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passes the topic, or null, to the title view.
      TextViewBindingAdapter.setText(this.titleView, newsSYSTOPIC);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
