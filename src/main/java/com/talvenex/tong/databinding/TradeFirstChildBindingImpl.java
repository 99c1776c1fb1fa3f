/*
 * Fills one news list row from a NewsBean. The row shows an image, a lead title in the bean's
 * primary colour, a source line, a time and a count text, and it hides or shows the title, source
 * and divider depending on which texts are empty. setNews or setVariable stores the bean and marks
 * bit 0 dirty, and invalidateAll marks bit 1. executeBindings takes both as the same mask 0x3 and
 * rewrites every bound view. Flags are read and written under the instance lock, so a change made
 * during a bind sets a fresh bit instead of being lost.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.talvenex.tong.R;

public class TradeFirstChildBindingImpl extends TradeFirstChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll and ivShare have ids but no expressions, so they take slots 7 and 8. Slots 1 to 6
        // hold the bound views, and mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;

    public TradeFirstChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TradeFirstChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 1, the image, is
        // kept here as mboundView1 instead of being passed up.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Requests the first bind so the row is filled even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh. executeBindings tests only the mask 0x3, so it
                // treats this like a news change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.item is news, and any other id returns false. A value that is not a NewsBean
        // throws ClassCastException here.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean News) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // bean through super.mNews.
        super.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the item variable changed.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setNews during this bind
            // re-marks bit 0 and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sourceTextVisibility = 0;
        int androidTextViewColorIntForeground = 0;
        // Reads the bean once, so all views in this pass show the same bean.
        com.talvenex.tong.bean.NewsBean news = this.mNews;
        boolean isTitleEmptyNewsA_leadTitle = false;
        java.lang.String newsA_leadTitle = null;
        android.text.SpannableStringBuilder newsShowTitleString = null;
        java.lang.String newsA_source = null;
        int isTitleEmptyNewsA_leadTitleViewGONEViewVISIBLE = 0;
        java.lang.String newsA_picBig = null;
        java.lang.String newsShowTimeTime = null;
        boolean isTitleAndSourceEmpty = false;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves every string null and the colour 0, so the lead title counts
                // as empty.
                if (news != null) {
                    // read news.a_source
                    newsA_source = news.getA_source();
                    // read news.showTitleString()
                    newsShowTitleString = news.showTitleString();
                    // read news.a_leadTitle
                    newsA_leadTitle = news.getA_leadTitle();
                    // read news.a_picBig
                    newsA_picBig = news.getA_picBig();
                    // read news.showTime()
                    newsShowTimeTime = news.showTime();
                    // read news.getPrimaryColor()
                    androidTextViewColorIntForeground = news.getPrimaryColor();
                }
                // read TextUtils.isEmpty(news.a_leadTitle)
                isTitleEmptyNewsA_leadTitle = android.text.TextUtils.isEmpty(newsA_leadTitle);
            // The branch bits go only into the local copy. 0x8 marks an empty lead title and is
            // the only one tested later, where it gates reading the source's emptiness.
            if((dirtyFlags & 0x3L) != 0) {
                if(isTitleEmptyNewsA_leadTitle) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isTitleEmptyNewsA_leadTitle ? View.GONE : View.VISIBLE
                isTitleEmptyNewsA_leadTitleViewGONEViewVISIBLE = ((isTitleEmptyNewsA_leadTitle) ? (View.GONE) : (View.VISIBLE));
                // read isTitleEmptyNewsA_leadTitle ? View.VISIBLE : View.GONE
                sourceTextVisibility = ((isTitleEmptyNewsA_leadTitle) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only for an empty lead title; otherwise isTitleAndSourceEmpty stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read TextUtils.isEmpty(news.a_source)
                isTitleAndSourceEmpty = android.text.TextUtils.isEmpty(newsA_source);
        }
        // Example: a title of "" and a source of "" hide the divider. A title of "" with source
        // "S" shows the divider and the source. Title "T" shows the divider and the title and
        // hides the source.
        if ((dirtyFlags & 0x3L) != 0) {

                // the divider is hidden only when both the lead title and the source are empty
                isTitleAndSourceEmpty = ((isTitleEmptyNewsA_leadTitle) ? (isTitleAndSourceEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(isTitleAndSourceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isTitleAndSourceEmpty ? View.GONE : View.VISIBLE
                dividerVisibility = ((isTitleAndSourceEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Every view is rewritten on any news or full refresh. With a null bean, the title is
        // hidden, the source is visible with null text, and the divider is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.mboundView1, newsA_picBig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsA_leadTitle);
            // Receives 0 when the bean is null.
            com.talvenex.tong.utils.ViewBindingAdapters.setLeaderColor(this.titleText, androidTextViewColorIntForeground);
            this.titleText.setVisibility(isTitleEmptyNewsA_leadTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, newsA_source);
            this.sourceText.setVisibility(sourceTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsShowTimeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, newsShowTitleString);
            this.divider.setVisibility(dividerVisibility);
        }
    }
    // bit 0 (0x1L): news changed, bit 1 (0x2L): invalidateAll;
    // higher bits record the branches taken in executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
