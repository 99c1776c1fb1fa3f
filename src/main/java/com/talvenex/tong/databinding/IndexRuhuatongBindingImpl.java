/*
 * Binds a news item's big picture, lead title and topic to a row made of an image and two texts in
 * a ConstraintLayout. Setting the bean marks bit 0x1 and invalidateAll sets 0x2. executeBindings
 * consumes both bits under the lock before it writes the views, loading the image through
 * ViewBindingAdapters.loadFullImage. The lead title goes to the view kept here and the topic to
 * the base class's title field.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class IndexRuhuatongBindingImpl
  extends IndexRuhuatongBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  @NonNull
  private final ImageView imageView;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleView;
  
  public IndexRuhuatongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Four binding slots: 0 is the root layout, 1 the image, 2 the base class's title and 3 the
    // lead-title view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private IndexRuhuatongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[2]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.imageView = ((ImageView)bindings[1]);
    this.imageView.setTag(null);
    this.titleView = ((TextView)bindings[3]);
    this.titleView.setTag(null);
    // title is assigned by the super constructor, so its tag can only be cleared after that call.
    this.title.setTag(null);
    setRootTag(root);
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
    NewsBean newsBean = this.bean;
    // Mask 0x3 catches both a new bean (0x1) and a full rebind (0x2). For example, flags of 0x2
    // from the constructor still trigger binding, with null values if no bean has been set yet.
    long beanDirty = dirty & 0x3;
    String picture = null;
    String topic;
    String leadTitle;
    // Without a bean all three values stay null: the image loader gets null and both texts are
    // cleared.
    if ((beanDirty != 0L) && (newsBean != null))
    {
      picture = newsBean.getA_picBig();
      topic = newsBean.getsYS_TOPIC();
      leadTitle = newsBean.getA_leadTitle();
    }
    else
    {
      leadTitle = null;
      topic = null;
    }
    if (beanDirty != 0L)
    {
      ViewBindingAdapters.loadFullImage(this.imageView, picture);
      TextViewBindingAdapter.setText(this.titleView, leadTitle);
      TextViewBindingAdapter.setText(this.title, topic);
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
      this.dirtyFlags = 2L;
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
      // The bit is set under the same lock that executeBindings uses to read and clear the flags,
      // so it cannot fall between the snapshot and the reset.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (com.talvenex.tong.BR.item == variableId)
    {
      // A value of any type other than NewsBean throws in the cast; other ids return false.
      setBean((NewsBean)variable);
      return true;
    }
    return false;
  }
}
