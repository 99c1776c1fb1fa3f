/*
 * Binds one news item to a channel top-banner row. The big picture goes into imageCover and the
 * lead title into its own view, which is shown only when it is non-empty. The source, relative
 * publish time and topic go into three text views. setNews records the bean with dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock and, when
 * either bit is set, reads the fields, formats the time with TimeUtils.formatRelative and writes
 * every view in one pass.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.utils.TimeUtils;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemArtChannelTopBannerBindingImpl extends ItemArtChannelTopBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The plain view has no binding expression, so it is found by its id and put in slot 6 of the
    // seven-slot array.
    sViewsWithIds.put(R.id.view, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView leadTitleView;

  private long dirtyFlags = -1;

  public ItemArtChannelTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemArtChannelTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 1 imageCover, 3 textTitle, 4 textSource, 2 textTime and 6 view; slot 5 is the
    // lead-title view kept here and slot 0 the root.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.view.View) bindings[6]
        );
    this.imageCover.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leadTitleView = (TextView) bindings[5];
    this.leadTitleView.setTag(null);
    this.textTitle.setTag(null);
    this.textSource.setTag(null);
    this.textTime.setTag(null);
    setRootTag(root);
    // Replaces the all-bits -1 with 0x2 so the first pass binds every view even before setNews is
    // called.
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
    // BR.item is the ID of the news variable. Any other ID returns false to report it was not handled.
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
    // The lock pairs with executeBindings, which reads and clears the flags in one step, so this
    // bit cannot be lost between them.
    synchronized(this) {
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
    java.lang.String newsA_pubTime = null;
    java.lang.String timeToString = null;
    com.talvenex.tong.bean.NewsBean news = this.news;
    java.lang.String newsA_leadTitle = null;
    java.lang.String newsA_source = null;
    java.lang.String newsA_picBig = null;
    int leadTitleVisibility = 0;

    // Values are computed only when a bit in 0x3 is set. With a null news the field reads are
    // skipped and formatRelative receives null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (news != null) {
          // read news.sYS_TOPIC
          newsSYSTOPIC = news.getsYS_TOPIC();
          // read news.a_pubTime
          newsA_pubTime = news.getA_pubTime();
          // read news.a_leadTitle
          newsA_leadTitle = news.getA_leadTitle();
          // read news.a_source
          newsA_source = news.getA_source();
          // read news.a_picBig
          newsA_picBig = news.getA_picBig();
        }
        // read TimeUtils.formatRelative(news.a_pubTime)
        timeToString = TimeUtils.formatRelative(newsA_pubTime);
        // Empty means null or zero length. For example, "" or a missing lead title gives 8, while
        // any text keeps the initial 0, which is VISIBLE.
        boolean leadTitleEmpty = TextUtils.isEmpty(newsA_leadTitle);
      if((dirtyFlags & 0x3L) != 0) {
        if(leadTitleEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      // the lead title is hidden (GONE) when it is empty
      if (leadTitleEmpty) {
        leadTitleVisibility = 8;
      }
    }
        if ((dirtyFlags & 0x3L) != 0) {
          // The picture, lead title and its visibility are all written in the same pass, so a
          // rebind with a new news item never leaves an old lead title showing.
          ViewBindingAdapters.loadFullImage(this.imageCover, newsA_picBig);
          TextViewBindingAdapter.setText(this.leadTitleView, newsA_leadTitle);
          this.leadTitleView.setVisibility(leadTitleVisibility);
          // The source lands in textTitle, the formatted time in textSource and the topic in
          // textTime.
          TextViewBindingAdapter.setText(this.textTitle, newsA_source);
          TextViewBindingAdapter.setText(this.textSource, timeToString);
          TextViewBindingAdapter.setText(this.textTime, newsSYSTOPIC);
        }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, since the local field count is 0, so a change is never
    // reported.
    return false;
  }
}
