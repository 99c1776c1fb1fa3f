/*
 * Connects a NewsBean to a poetry card layout. setNews or setVariable stores the bean and sets a
 * dirty bit. executeBindings then copies and clears the bits under the object's lock, and writes
 * the title, author, HTML-parsed content and picture. The other mapped views, such as dynastyText
 * and coverContainer, only have their tags cleared and get no value. The constructor's
 * invalidateAll schedules the first pass.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/** Binds layout fragment_poetry_card: shows the poem's title, author, text and picture. */
public class PoetryCardBindingImpl extends PoetryCardBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so hasPendingBindings is true even before the constructor's invalidateAll
   * replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public PoetryCardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // mapBindings fills 11 slots: the root at 0 and the ten views passed to super at 1 to 10, in
    // the order of the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PoetryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (NestedScrollView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]);
    ((android.view.View) bindings[0]).setTag(null);
    this.poetryCard.setTag(null);
    this.coverContainer.setTag(null);
    this.ivInit.setTag(null);
    this.layoutContent.setTag(null);
    this.contentScroll.setTag(null);
    this.titleText.setTag(null);
    this.authorText.setTag(null);
    this.dynastyText.setTag(null);
    this.contentText.setTag(null);
    this.cardDivider.setTag(null);
    // Tags are cleared only after mapBindings has used them to find the views. setRootTag then
    // stores this binding on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (com.talvenex.tong.BR.news == variableId) {
      // A value that is not a NewsBean throws ClassCastException. Any other variable id returns
      // false.
      setNews((NewsBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNews(@androidx.annotation.Nullable NewsBean news) {
    this.news = news;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed. The field is written first, so the next executeBindings
      // reads the new bean.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.news);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsBean value = this.news;
    CharSequence v0 = null;
    CharSequence v1 = null;
    CharSequence v2 = null;
    String v3 = null;
    // 0x3 covers a news change (0x1) and invalidateAll (0x2). With null news all four values stay
    // null, and every setter below still runs with null, so the three texts show nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      if (value != null) {
        v0 = value.getsYS_TOPIC();
        v1 = value.getSys_AUTHORS();
        // Html.fromHtml parses the content as HTML, so its tags become styled spans instead of
        // literal text.
        v2 = android.text.Html.fromHtml(String.valueOf(value.getA_content()));
        v3 = value.getA_picBig();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, v1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, v2);
      com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.ivInit, v3);
    }
  }
}
