/*
 * Binds one NewsBean to a small-image news list item: a cover image, abstract text, lead title,
 * source, time, comment text and a divider. Changes come in through setNews, or setVariable with
 * BR.item, which set bit 0 of dirtyFlags, or through invalidateAll, which sets bit 1; each one
 * asks for a rebind. executeBindings snapshots and clears the flags under the lock, reads every
 * bean value once and then writes all views together. The lead title and source share one slot
 * with exactly one of them visible, and the divider hides only when both are empty.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemChannelSmallImageBindingImpl extends ItemChannelSmallImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: news changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.ivShare, 9);
    }

    public ItemChannelSmallImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemChannelSmallImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 8 and 9 are the id-only views from sViewsWithIds; indices 0 to 7 are the root
        // and the seven views whose tags are cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[3]);
        coverImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        countText.setTag(null);
        titleText.setTag(null);
        sourceText.setTag(null);
        timeText.setTag(null);
        commentText.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String picBig = null;
        NewsBean news = this.mNews;
        String leadTitle = null;
        String a_abstract = null;
        String showTime = null;
        SpannableStringBuilder showTitleString = null;
        int primaryColor = 0;
        boolean isLeadTitleEmpty = false;
        String a_source = null;
        int titleVisible = 0;
        int sourceVisible = 0;

        // Either the news bit or the full-rebind bit triggers a full recompute. With news null,
        // every string stays null and primaryColor stays 0, so the lead title counts as empty and
        // the source slot is shown.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0) {
            if (news != null) {
                picBig = news.getA_picBig();
                a_source = news.getA_source();
                showTitleString = news.showTitleString();
                leadTitle = news.getA_leadTitle();
                a_abstract = news.getA_abstract();
                showTime = news.showTime();
                primaryColor = news.getPrimaryColor();
            }

            // TextUtils.isEmpty treats null and zero-length text alike.
            isLeadTitleEmpty = TextUtils.isEmpty(leadTitle);
            if (changedFlags != 0) {
                if (isLeadTitleEmpty) {
                    // Only this branch sets bit 8, which enables the source check below.
                    dirtyFlags |= 8L | 32L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 4L | 16L;
                    dirtyFlags |= 256L;
                }
            }
            // Example: leadTitle null gives title GONE and source VISIBLE; leadTitle "Hot"
            // reverses both.
            titleVisible = isLeadTitleEmpty ? View.GONE : View.VISIBLE;
            sourceVisible = isLeadTitleEmpty ? View.VISIBLE : View.GONE;
        }

        boolean isTitleStringEmpty = false;
        // The source is checked only when the lead title is empty, because only then is the source
        // the visible line.
        if ((dirtyFlags & 8L) != 0) {
            isTitleStringEmpty = TextUtils.isEmpty(a_source);
        }

        changedFlags = dirtyFlags & 3L;
        int dividerVisible = 0;
        if (changedFlags != 0) {
            // A present lead title keeps the divider visible whatever the source holds.
            if (!isLeadTitleEmpty) {
                isTitleStringEmpty = false;
            }
            if (changedFlags != 0) {
                if (isTitleStringEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }

            }
            // Example: lead title empty and source null gives GONE; lead title empty and source
            // "X" gives VISIBLE; lead title "A" gives VISIBLE.
            dividerVisible = isTitleStringEmpty ? View.GONE : View.VISIBLE;
        }

        // Nothing is written unless a bit in mask 3 was pending, so a rebind with no change leaves
        // the views as they were.
        if ((dirtyFlags & 3L) != 0) {
            // The cover image is loaded from picBig, and the abstract is shown in countText.
            ViewBindingAdapters.loadImage(coverImage, picBig);
            TextViewBindingAdapter.setText(countText, a_abstract);
            ViewBindingAdapters.setLeaderColor(titleText, primaryColor);
            TextViewBindingAdapter.setText(titleText, leadTitle);
            titleText.setVisibility(titleVisible);
            TextViewBindingAdapter.setText(sourceText, a_source);
            sourceText.setVisibility(sourceVisible);


            TextViewBindingAdapter.setText(timeText, showTime);

            TextViewBindingAdapter.setText(commentText, showTitleString);
            divider.setVisibility(dividerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit; a pending news bit is dropped, but it
            // would have led to the same full update.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that this binding does not hold the given variable.
        boolean variableSet = true;
        // Only id BR.item (news) is accepted; any other id returns false. A non-NewsBean value throws
        // ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // The field is set before the lock is taken. notifyPropertyChanged reports BR.item to
        // listeners, and requestRebind schedules executeBindings.
        this.mNews = news;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so it always reports no change.
        return false;
    }
}
