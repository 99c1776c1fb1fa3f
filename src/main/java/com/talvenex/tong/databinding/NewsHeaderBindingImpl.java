/*
 * Binds a news page header with a banner, a date block showing year-month, day of month and
 * English weekday, a daily-word line, a title and a topic list. setNews and setVariable store the
 * bean, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes the bits under the lock and adds derived bits to its local copy. It then shows the bean's
 * daily word or a fixed share string, and refreshes the date texts from DateUtils only when bit
 * 0x2 is set. The constructor ends with invalidateAll, so the first pass fills in the dates and
 * shows the share string until a bean arrives.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.base.utils.DateUtils;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.youth.banner.Banner;

public class NewsHeaderBindingImpl extends NewsHeaderBinding {

    /*不包含包含标签***/

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 go to the banner, date block, line, title and topic list by id. Slots 1 to 4
     * hold the text views that get values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.clDate, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.topicRecycler, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held in this class's own field, and its text is set only in executeBindings.
     */
    @NonNull
    private final TextView tvDailyWord;
    /**
     * Stored bits: 0x1 means news was set and 0x2 means a full rebind. Bits 0x4 to 0x20 are added
     * only to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NewsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 to 9, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setNews(@Nullable final NewsBean news) {
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.news);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together, so a setNews call that lands during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean news = this.news;
        java.lang.String dailyWordText = null;
        java.lang.String yearMonth = null;
        java.lang.String weekdayEnglish = null;
        java.lang.String dayOfMonth = null;
        java.lang.String newsDailyWord = null;
        boolean newsNull = false;
        boolean newsDailyWordIsEmpty = false;
        boolean useShareText = false;

        // The dates are read only on a full rebind. setNews alone leaves them showing the date
        // from the last invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            yearMonth = DateUtils.INSTANCE.getYearMonth();
            weekdayEnglish = DateUtils.INSTANCE.getWeekdayEnglish();
            dayOfMonth = DateUtils.INSTANCE.getDayOfMonth();
        }
        // 0x8 marks a null bean and 0x4 a present one, so the getter below is called only when a
        // bean exists.
        if ((dirtyFlags & 0x3L) != 0) {
            newsNull = news == null;
            if (newsNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // For example, a bean whose getDailyWord() returns null or "" gives true here.
            newsDailyWordIsEmpty = TextUtils.isEmpty(news != null ? news.getDailyWord() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without a daily word the share text is shown instead
            useShareText = newsNull || newsDailyWordIsEmpty;
            // Trace for a null bean: 0x8 is set and newsDailyWordIsEmpty stays false, so
            // useShareText is true and 0x20 is set. For a bean with the daily word "Hi": 0x4 is
            // set, isEmpty is false, so 0x10 is set.
            if (useShareText) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // The word is read again only in the 0x10 case, giving "Hi" in that example.
        if ((dirtyFlags & 0x10L) != 0 && news != null) {
            newsDailyWord = news.getDailyWord();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The share string comes from the text view's own resources. The text is rewritten on
            // every news change or full rebind.
            dailyWordText = useShareText ? this.tvDailyWord.getResources().getString(R.string.app_start_sharetext) : newsDailyWord;
            TextViewBindingAdapter.setText(this.tvDailyWord, dailyWordText);
        }
        // These are keyed to 0x2 alone: titleView gets the year-month, abstractView the day of
        // month and timeView the weekday.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, yearMonth);
            TextViewBindingAdapter.setText(this.abstractView, dayOfMonth);
            TextViewBindingAdapter.setText(this.timeView, weekdayEnglish);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the news id is accepted, and any other id returns false.
        if (com.talvenex.tong.BR.news == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough because it passes both the 0x2 and 0x3 masks. A pending 0x1
            // is covered too, since the 0x3 branches read this.news again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    private NewsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (Banner) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[7]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDailyWord = (TextView) bindings[4];
        // Tags on the root and the four value-bearing text views are cleared, because they were
        // needed only for the lookup in mapBindings.
        this.tvDailyWord.setTag(null);
        this.titleView.setTag(null);
        this.abstractView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
