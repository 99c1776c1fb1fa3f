/*
 * Binds one ColumnTypeBean to a header row. The column name goes into the title, the item icon is
 * loaded through ViewBindingAdapters.loadImage, and a check mark follows the selected state.
 * setColumnType and setVariable store the bean and set dirty bit 1, while invalidateAll sets bit
 * 2, and each of them requests a rebind. executeBindings later takes and clears the flags under
 * the lock and writes all three views when either bit is set. The flag word is the only state
 * shared between the setters and the binding pass.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class FollowHeaderBindingImpl
  extends FollowHeaderBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 means the column bean changed and bit 2 means a full refresh was requested. The
   * constructor replaces the initial -1 with 2 by calling invalidateAll.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ImageView checkView;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    // Slot 4 of the bindings array is the view with id bg. With slot 0 as the root layout and
    // slots 1 to 3 as the image, check mark and title, that makes the five slots requested from
    // mapBindings.
    sViewsWithIds.put(R.id.bg, 4);
  }
  
  public FollowHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private FollowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 4 goes to the parent as a plain View, slot 1 as the image and slot 3 as the title. The
    // argument order must match the parent constructor, or the casts would bind the wrong views.
    super(bindingComponent, root, 0, (View)bindings[4], (ImageView)bindings[1], (TextView)bindings[3]);
    this.image.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.checkView = ((ImageView)bindings[2]);
    this.checkView.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first binding pass fills the views even before any bean is
    // set.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    // Reading and clearing the flags under the lock means a setter running during this pass sets
    // fresh bits and triggers another pass, so its change is not lost.
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ColumnTypeBean columnTypeBean = this.columnType;
    long beanDirty = dirty & 0x3;
    int checkVisibility = 0;
    String icon = null;
    String colName;
    if (beanDirty != 0L)
    {
      ColumnTypeBean.ItemBean itemBean;
      boolean select;
      if (columnTypeBean != null)
      {
        itemBean = columnTypeBean.getItemBean();
        colName = columnTypeBean.getCol_name();
        select = columnTypeBean.isSelect();
      }
      else
      {
        itemBean = null;
        colName = null;
        // With no bean, select is false. The check mark is therefore hidden, and both the title
        // and the icon are written as null.
        select = false;
      }
      if (beanDirty != 0L) {
        dirty |= select ? 8L : 4L;
      }
      if (itemBean != null) {
        icon = itemBean.getIcon();
      }
      // the check mark is shown only for the selected column
      if (!select) {
        // 8 is View.GONE. For example, a bean with select true keeps checkVisibility at 0
        // (View.VISIBLE).
        checkVisibility = 8;
      }
    }
    else
    {
      colName = null;
    }
    if ((dirty & 0x3) != 0L)
    {
      // All three views are rewritten together, so a new bean replaces every value and a null bean
      // clears the icon and the title.
      ViewBindingAdapters.loadImage(this.image, icon);
      this.checkView.setVisibility(checkVisibility);
      TextViewBindingAdapter.setText(this.title, colName);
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
      // Assigns rather than ORs, but either bit falls within the 0x3 mask, so the whole row is
      // still redrawn.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, so field change notifications never cause a rebind here.
    return false;
  }
  
  @Override
  public void setColumnType(@Nullable ColumnTypeBean columnType)
  {
    this.columnType = columnType;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // Notifies listeners under BR.item, the same id that setVariable accepts.
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only BR.item is accepted. Any other id returns false, which tells the caller the variable
    // does not belong to this layout.
    if (com.talvenex.tong.BR.item == variableId)
    {
      setColumnType((ColumnTypeBean)variable);
      return true;
    }
    return false;
  }
}
