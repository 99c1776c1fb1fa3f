/*
 * Binds a NewsBean to a multi-image channel row. The lead title, source, time and formatted title
 * fill four TextViews, and the lead title is tinted with the bean's primary colour. The lead title
 * and the source share one position: a non-empty lead title is shown and the source is hidden,
 * otherwise the source is shown. A spacer view is hidden when both are empty. setBean and
 * setVariable set dirty bit 1 and invalidateAll sets bit 2, and executeBindings consumes the flags
 * in a single pass.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemChannelMulImageBindingImpl
  extends ItemChannelMulImageBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 marks a new bean and bit 2 a full refresh. The higher bits set during executeBindings
   * only record which branch a pass took.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 6);
    sViewsWithIds.put(R.id.ivShare, 7);
    // Slots 6 to 8 are found by id and slots 0 to 5 by tag, for nine slots in all. The
    // RecyclerView, share icon and LinearLayout are handed to the parent but not bound in this
    // class.
    sViewsWithIds.put(R.id.imageRecycler, 8);
  }
  
  public ItemChannelMulImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  private ItemChannelMulImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 3 is the spacer, and slots 1, 2, 4 and 5 are the four text views. The argument order
    // must match the parent constructor, or text would land in the wrong views.
    super(bindingComponent, root, 0, (RecyclerView)bindings[8], (ImageView)bindings[7], (LinearLayout)bindings[6], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[5], (View)bindings[3]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.textOne.setTag(null);
    this.textTwo.setTag(null);
    this.textThree.setTag(null);
    this.textFour.setTag(null);
    this.spacer.setTag(null);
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
    long beanDirty = dirty & 0x3;
    String source = null;
    String leadTitle;
    String time;
    SpannableStringBuilder title;
    int primaryColor;
    boolean leadTitleEmpty;
    int leadTitleVisibility;
    int sourceVisibility;
    if (beanDirty != 0L)
    {
      if (newsBean != null)
      {
        source = newsBean.getA_source();
        // showTitleString returns a SpannableStringBuilder, so the title can carry styling that a
        // plain String could not.
        title = newsBean.showTitleString();
        leadTitle = newsBean.getA_leadTitle();
        time = newsBean.showTime();
        primaryColor = newsBean.getPrimaryColor();
      }
      else
      {
        leadTitle = null;
        title = null;
        time = null;
        // With a null bean every text is null and the colour is 0. The lead title then counts as
        // empty, so the source position stays visible with no text.
        primaryColor = 0;
      }
      leadTitleEmpty = TextUtils.isEmpty(leadTitle);
      if (beanDirty != 0L)
      {
        if (leadTitleEmpty) {
          // Bit 0x8 marks the empty-lead-title case, and it gates the source check just below.
          dirty |= 0x8 | 0x20 | 0x200;
        } else {
          dirty |= 0x4 | 0x10 | 0x100;
        }
      }
      // Example: a non-empty lead title gives leadTitleVisibility 0 and sourceVisibility 8
      // (View.GONE). An empty or null lead title reverses the two.
      leadTitleVisibility = leadTitleEmpty ? 8 : 0;
      sourceVisibility = leadTitleEmpty ? 0 : 8;
    }
    else
    {
      leadTitle = null;
      time = null;
      title = null;
      primaryColor = 0;
      leadTitleVisibility = 0;
      sourceVisibility = 0;
      leadTitleEmpty = false;
    }
    boolean sourceEmpty = false;
    if ((dirty & 0x8) != 0L) {
      // The source is tested only when the lead title is empty, because only then is the source
      // shown.
      sourceEmpty = TextUtils.isEmpty(source);
    }
    // the spacer is hidden only when both the lead title and the source are empty
    long visibilityDirty = dirty & 0x3;
    int spacerVisibility = 0;
    if (visibilityDirty != 0L)
    {
      if (!leadTitleEmpty) {
        // Example: with an empty lead title and an empty source, sourceEmpty stays true and the
        // spacer gets 8. An empty lead title with a non-empty source gives 0. Any non-empty lead
        // title forces 0.
        sourceEmpty = false;
      }
      if (visibilityDirty != 0L) {
        dirty |= sourceEmpty ? 128L : 64L;
      }
      spacerVisibility = sourceEmpty ? 8 : 0;
    }
    if ((dirty & 0x3) != 0L)
    {
      // Every view is written whenever either dirty bit is set, so a recycled row never keeps
      // text, colour or visibility from its previous bean.
      TextViewBindingAdapter.setText(this.textOne, leadTitle);
      ViewBindingAdapters.setLeaderColor(this.textOne, primaryColor);
      this.textOne.setVisibility(leadTitleVisibility);
      TextViewBindingAdapter.setText(this.textTwo, source);
      this.textTwo.setVisibility(sourceVisibility);
      TextViewBindingAdapter.setText(this.textThree, time);
      TextViewBindingAdapter.setText(this.textFour, title);
      this.spacer.setVisibility(spacerVisibility);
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
      // Assigns rather than ORs. Bit 2 alone still passes every 0x3 check.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, so field change notifications never trigger a rebind.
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
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only BR.item is accepted, and any other id returns false.
    if (com.talvenex.tong.BR.item == variableId)
    {
      setBean((NewsBean)variable);
      return true;
    }
    return false;
  }
}
