/*
 * Fills a large-image news item from one NewsBean: a cover image, a lead title tinted with the
 * item's primary color, a source, a time, a title string and a divider. setNews marks bit 0x1 and
 * requests a rebind. executeBindings then reads the bean, derives the visibility of the title,
 * source and divider from which texts are empty, and writes all the views in one block. Bits 0x4
 * through 0x200 are only set inside a pass, on the local copy of the flags, and record which
 * empty-check branch was taken.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemChannelFirstBigImageBindingImpl extends ItemChannelFirstBigImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The share icon and the linear layout have ids but no expressions. They are listed here
        // so mapBindings places them at slots 7 and 8 and hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.ll, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemChannelFirstBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots in total: the root at 0, the bound views at 1 to 6, and the id-only
        // views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChannelFirstBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (View) bindings[5]
            );
        // Only views that carry binding expressions get their tags cleared. ivShare and ll (slots
        // 7 and 8) are left as they are.
        this.cover.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.source.setTag(null);
        this.time.setTag(null);
        this.comment.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so the first pass computes every visibility even with a null news
        // item.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.item is accepted. Any other id returns false and changes nothing; a value
        // of another type throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean News) {
        this.news = News;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask in executeBindings, so one setter call refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases and the method always returns false, because no observable
        // fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this snapshot, the field is 0 and all branch bits below live only in the local
            // copy.
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String a_picMiddle = null;
        java.lang.String aSource = null;
        android.text.SpannableStringBuilder showTitleString = null;
        java.lang.String aLeadTitle = null;
        java.lang.String showTime = null;
        int primaryColor = 0;
        boolean aLeadTitleEmpty = false;
        boolean aSourceEmpty = false;
        boolean leadTitleAndSourceEmpty = false;
        int typeVisibility = 0;
        int sourceVisibility = 0;
        int progressBarVisibility = 0;

        // When news is null, every string stays null and primaryColor stays 0, so the empty checks
        // below all come out empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (news != null) {
                    // read news.a_picMiddle
                    a_picMiddle = news.getA_picMiddle();
                    // read news.a_source
                    aSource = news.getA_source();
                    // read news.showTitleString()
                    showTitleString = news.showTitleString();
                    // read news.a_leadTitle
                    aLeadTitle = news.getA_leadTitle();
                    // read news.showTime()
                    showTime = news.showTime();
                    // read news.getPrimaryColor()
                    primaryColor = news.getPrimaryColor();
                }

                // read TextUtils.isEmpty(news.a_leadTitle)
                aLeadTitleEmpty = TextUtils.isEmpty(aLeadTitle);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (aLeadTitleEmpty) {
                            // Branch for an empty lead title. Setting 0x8 here is what enables the
                            // source check further down.
                            dirtyFlags |= 0x8L | 0x20L | 0x200L;
                    }
                    else {
                            // Branch for a lead title that has text. 0x8 is not set, so
                            // aSourceEmpty keeps its default of false.
                            dirtyFlags |= 0x4L | 0x10L | 0x100L;
                    }
                }
                // the lead title is shown instead of the source when it is set
                typeVisibility = aLeadTitleEmpty ? View.GONE : View.VISIBLE;
                sourceVisibility = aLeadTitleEmpty ? View.VISIBLE : View.GONE;
        }
        // the source is only checked when the lead title is empty
        if ((dirtyFlags & 0x8L) != 0) {
                aSourceEmpty = TextUtils.isEmpty(aSource);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // True only when both texts are empty. For example, an empty lead title with
                // source "A" gives false, while an empty lead title with an empty source gives
                // true.
                leadTitleAndSourceEmpty = aLeadTitleEmpty ? aSourceEmpty : false;
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= leadTitleAndSourceEmpty ? 0x80L : 0x40L;
                }
                // The divider hides only when the pass finds neither a lead title nor a source to
                // show.
                progressBarVisibility = leadTitleAndSourceEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The source text is written even when sourceVisibility hides it, so the view
                // never keeps stale text from an earlier item.
                com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.cover, a_picMiddle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, aSource);
                this.source.setVisibility(sourceVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, showTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, showTitleString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, aLeadTitle);
                com.talvenex.tong.utils.ViewBindingAdapters.setLeaderColor(this.title, primaryColor);
                this.title.setVisibility(typeVisibility);
                this.divider.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flags 2-9 (0x4L-0x200L): branches of the empty checks
    flag mapping end*/
}
