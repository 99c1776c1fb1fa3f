/*
 * Binds a news item's big picture and topic to a three-view row (frame, image, title) through
 * Android data binding. setBean or setVariable stores the NewsBean, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * bits under the lock and, if either bit was set, passes the picture to
 * ViewBindingAdapters.loadFullImage and the topic to the title.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class CitySectionNewsItemBindingImpl
  extends CitySectionNewsItemBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 so the first
   * pass binds all views.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout frameLayout;
  @NonNull
  private final ImageView imageView;
  @NonNull
  private final TextView titleView;
  
  public CitySectionNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings fills a three-slot array with the layout's bound views: slot 0 is the frame, 1
    // the image and 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private CitySectionNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.frameLayout = ((FrameLayout)bindings[0]);
    // Clears the binding tag that mapBindings read, which leaves the view's tag free.
    this.frameLayout.setTag(null);
    this.imageView = ((ImageView)bindings[1]);
    this.imageView.setTag(null);
    this.titleView = ((TextView)bindings[2]);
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
      // The snapshot and the clear happen together under the lock, so a setBean that arrives after
      // the snapshot leaves its bit for the next pass instead of losing it.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    NewsBean newsBean = this.bean;
    long beanDirty = dirty & 0x3;
    String picture = null;
    String topic;
    // A null bean leaves picture and topic null, so the image loader gets null and the title text
    // is cleared.
    if ((beanDirty != 0L) && (newsBean != null))
    {
      picture = newsBean.getA_picBig();
      topic = newsBean.getsYS_TOPIC();
    }
    else
    {
      topic = null;
    }
    if (beanDirty != 0L)
    {
      ViewBindingAdapters.loadFullImage(this.imageView, picture);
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
      this.dirtyFlags |= 1L;
    }
    // Tells callbacks registered for the item property about the change; requestRebind then defers
    // executeBindings, which executePendingBindings can force at once.
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only the item id is handled, and its value must be a NewsBean or the cast throws; any other
    // id returns false.
    if (com.talvenex.tong.BR.item == variableId)
    {
      setBean((NewsBean)variable);
      return true;
    }
    return false;
  }
}
