/*
 * Binds a position number and a NewsBean to a row with three text views. Two dirty bits track the
 * inputs separately: setPosition sets 0x1 and setBean sets 0x2, while invalidateAll sets 0x4.
 * executeBindings writes the position text only when 0x1 or 0x4 is set, and the bean's showTime
 * and showTitleString results only when 0x2 or 0x4 is set, so changing one input leaves the other
 * views untouched. setVariable routes BR.position and BR.item to the two setters.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;

public class LinkHotNewsBottomItemBindingImpl
  extends LinkHotNewsBottomItemBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleView;
  
  public LinkHotNewsBottomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Four slots: 0 for the root, 1 and 2 for the superclass's title and subtitle, and 3 for
    // titleView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private LinkHotNewsBottomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // title and subtitle are superclass fields filled from bindings[1] and bindings[2]; their tags
    // are cleared a few lines below.
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView = ((TextView)bindings[3]);
    this.titleView.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Starts with 0x4, which meets both the 0x5 and the 0x6 masks, so every view is written once.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int currentPosition = this.position;
    NewsBean newsBean = this.bean;
    // Example: after setPosition(3) the bits are 0x1; 0x1 & 0x5 = 1, so title shows "3", while 0x1
    // & 0x6 = 0 leaves the bean's views as they were.
    long positionDirty = dirty & 0x5;
    String time = null;
    // The int becomes text such as "3"; when no position bit is set the value stays null and is
    // not used below.
    String positionText = positionDirty != 0L ? String.valueOf(currentPosition) : null;
    long beanDirty = dirty & 0x6;
    SpannableStringBuilder titleText;
    // Both values need a bean: with beanDirty set and no bean, titleView and subtitle are set to
    // null.
    if ((beanDirty != 0L) && (newsBean != null))
    {
      time = newsBean.showTime();
      titleText = newsBean.showTitleString();
    }
    else
    {
      titleText = null;
    }
    if (beanDirty != 0L)
    {
      // titleView receives the time and subtitle receives the title, which showTitleString returns
      // as a SpannableStringBuilder.
      TextViewBindingAdapter.setText(this.titleView, time);
      TextViewBindingAdapter.setText(this.subtitle, titleText);
    }
    if (positionDirty != 0L) {
      TextViewBindingAdapter.setText(this.title, positionText);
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
      // Plain assignment drops pending 0x1 and 0x2; 0x4 alone still covers both groups in
      // executeBindings.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setBean(@Nullable NewsBean bean)
  {
    this.bean = bean;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    // setBean notifies BR.item while setPosition notifies BR.position, matching the two ids
    // setVariable accepts.
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public void setPosition(int position)
  {
    this.position = position;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.position);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (com.talvenex.tong.BR.position == variableId)
    {
      // Unboxing means a null value throws NullPointerException and a non-Integer value throws
      // ClassCastException.
      setPosition(((Integer)variable).intValue());
      return true;
    }
    if (com.talvenex.tong.BR.item == variableId)
    {
      setBean((NewsBean)variable);
      return true;
    }
    return false;
  }
}
