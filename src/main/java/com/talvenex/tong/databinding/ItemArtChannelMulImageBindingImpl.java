/*
 * Binds one NewsBean to a news list item that has a title, a source, a time, comment text, a
 * divider and an image recycler. setNews, or setVariable with BR.item, stores the bean, sets bit 0
 * of dirtyFlags and asks for a rebind; invalidateAll sets bit 1 instead. executeBindings takes and
 * clears the flags under the lock, reads the bean's values once and derives visibility: the lead
 * title shows when it is not empty, and otherwise the source takes its place. The recycler, share
 * icon and ll container go to the superclass, but executeBindings never writes to them.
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

public class ItemArtChannelMulImageBindingImpl extends ItemArtChannelMulImageBinding {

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
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.imageRecycler, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
    }

    public ItemArtChannelMulImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemArtChannelMulImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 6 to 8 are the id-only views listed in sViewsWithIds; indices 0 to 5 are the
        // root and the five views whose tags are cleared below.
        super(bindingComponent, root, 0, (RecyclerView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        String leadTitle = null;
        NewsBean news = this.mNews;
        String a_source = null;
        String showTime = null;
        SpannableStringBuilder showTitleString = null;
        boolean isLeadTitleEmpty = false;
        int titleVisible = 0;
        int sourceVisible = 0;
        int primaryColor = 0;

        // Mask 3 covers both the news bit and the full-rebind bit, so either one recomputes every
        // value. If news is null, all strings stay null and primaryColor stays 0.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0) {
            if (news != null) {
                a_source = news.getA_source();
                showTitleString = news.showTitleString();
                leadTitle = news.getA_leadTitle();
                showTime = news.showTime();
                primaryColor = news.getPrimaryColor();
            }

            // True for null or zero length, so a missing bean counts as having no lead title.
            isLeadTitleEmpty = TextUtils.isEmpty(leadTitle);
            if (changedFlags != 0) {
                if (isLeadTitleEmpty) {
                    // Bit 8 is set only in this branch, and it lets the source emptiness check
                    // below run.
                    dirtyFlags |= 8L | 32L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 4L | 16L;
                    dirtyFlags |= 256L;
                }
            }
            // Example: leadTitle null gives title GONE and source VISIBLE; leadTitle "Hot" gives
            // title VISIBLE and source GONE.
            titleVisible = isLeadTitleEmpty ? View.GONE : View.VISIBLE;
            sourceVisible = isLeadTitleEmpty ? View.VISIBLE : View.GONE;
        }

        boolean isTitleStringEmpty = false;
        // The source is tested only when it is the line that will be visible.
        if ((dirtyFlags & 8L) != 0) {
            isTitleStringEmpty = TextUtils.isEmpty(a_source);
        }
        changedFlags = dirtyFlags & 3L;
        int dividerVisible = 0;
        if (changedFlags != 0) {
            // With a lead title present, the divider always stays visible.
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
            // Example: empty lead title and null source gives GONE; empty lead title and source
            // "X" gives VISIBLE; any lead title gives VISIBLE.
            dividerVisible = isTitleStringEmpty ? View.GONE : View.VISIBLE;
        }

        // Views are written only when a bit in mask 3 was pending; otherwise they keep their
        // previous contents.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(titleText, leadTitle);
            ViewBindingAdapters.setLeaderColor(titleText, primaryColor);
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
            // Overwrites any pending news bit with the full-rebind bit; executeBindings treats
            // either bit the same way.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // BR.item is the news variable id. Other ids return false, telling the caller this binding does
        // not hold them. A value that is not a NewsBean throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // mNews is written outside the lock, before the flag. notifyPropertyChanged tells BR.item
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
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
