/*
 * Binds one NewsBean to a card whose root is a ShadowLayout and writes three values read from the
 * bean into three text views. setNews, also reached through setVariable with BR.item, stores the
 * bean, ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and, when bit 0x1 or 0x2 is set, reads the bean and pushes its values
 * into the views. invalidateAll sets bit 0x2, so the first pass runs even before any bean is set.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.widgets.shadow.ShadowLayout;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemNewsHChildBindingImpl extends ItemNewsHChildBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ShadowLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ivImage id goes to slot 4 of the array that mapBindings fills. Slots 1 to 3 hold the
    // three tagged text views and slot 0 holds the root, which gives the count of 5 below.
    sViewsWithIds.put(R.id.ivImage, 4);
  }

  public ItemNewsHChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNewsHChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1]);
    this.rootLayout = (ShadowLayout) bindings[0];
    // mapBindings has already used these tags to find the views, so they are cleared here.
    // setRootTag then links the root view to this binding.
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSource.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setNews(@Nullable NewsBean news) {
    this.mNews = news;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean news = this.mNews;
    String newsA_abstract = null;
    String newsSourceTime = null;
    SpannableStringBuilder newsShowTitleString = null;

    // The mask 0x3 covers both the setter bit and the invalidateAll bit. With a null bean all
    // three values stay null, so the views get null text instead of keeping what an earlier item
    // showed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (news != null) {
            // read news.a_abstract
            newsA_abstract = news.getA_abstract();
            // read news.sourceTime()
            newsSourceTime = news.sourceTime();
            // read news.showTitleString()
            newsShowTitleString = news.showTitleString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // By the code, tvTitle shows the abstract, tvSource shows sourceTime(), and tvTime shows
        // the SpannableStringBuilder that showTitleString() returns.
        TextViewBindingAdapter.setText(this.tvTitle, newsA_abstract);
        TextViewBindingAdapter.setText(this.tvSource, newsSourceTime);
        TextViewBindingAdapter.setText(this.tvTime, newsShowTitleString);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.talvenex.tong.BR.item == variableId) {
      setNews((NewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
