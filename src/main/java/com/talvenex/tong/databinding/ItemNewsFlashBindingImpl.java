/*
 * Binds a NewsFlashBean to a one-line row by writing its SYS_TOPIC value into the only TextView.
 * setNewsFlash and setVariable store the bean and set dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the lock, then writes the text once when either
 * bit is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsFlashBean;

public class ItemNewsFlashBindingImpl
  extends ItemNewsFlashBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are looked up by id. The root and the title are tagged views filling slots 0 and 1 of
   * the two-slot array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleView;
  
  public ItemNewsFlashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ItemNewsFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The parent receives no view references, so this class keeps titleView privately.
    super(bindingComponent, root, 0);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView = ((TextView)bindings[1]);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Taking and clearing the flags in one locked step means a concurrent setNewsFlash triggers
      // another pass.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    NewsFlashBean newsFlashBean = this.mNewsFlash;
    String topic = null;
    long beanDirty = dirty & 0x3;
    // A null bean leaves topic null, which clears the text instead of keeping the previous row's
    // topic.
    if ((beanDirty != 0L) && (newsFlashBean != null)) {
      topic = newsFlashBean.getSYS_TOPIC();
    }
    if (beanDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleView, topic);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 2 rather than ORing, and that bit alone still passes the 0x3 check.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, so this always reports no change.
    return false;
  }
  
  @Override
  public void setNewsFlash(@Nullable NewsFlashBean newsFlash)
  {
    this.mNewsFlash = newsFlash;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // Notifies under BR.item, the id that setVariable routes here.
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Any id other than BR.item returns false, leaving the variable unset.
    if (com.talvenex.tong.BR.item == variableId)
    {
      setNewsFlash((NewsFlashBean)variable);
      return true;
    }
    return false;
  }
}
