/*
 * Binds a NewsBean to a header view. It shows the bean's daily word, or a string resource when
 * there is none, and fills three text views with the weekday, day of month and year-month from
 * DateUtils. Setters and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits cover. The constructor maps ten views into slots, passes most of them to the
 * superclass, and starts with a full rebind.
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
import com.talvenex.tong.bean.NewsBean;
import com.youth.banner.Banner;

public class HeaderArtBindingImpl extends HeaderArtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvenex.tong.R.id.banner, 5);
        sViewsWithIds.put(com.talvenex.tong.R.id.clDate, 6);
        sViewsWithIds.put(com.talvenex.tong.R.id.line, 7);
        sViewsWithIds.put(com.talvenex.tong.R.id.tvTitle, 8);
        sViewsWithIds.put(com.talvenex.tong.R.id.topicRecycler, 9);
    }

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView dailyWordText;

    // 0x1: news changed, 0x2: full rebind
    private long dirtyFlags = -1;

    public HeaderArtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderArtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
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
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.dailyWordText = (android.widget.TextView) bindings[4];
        this.dailyWordText.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x2 alone still refreshes both the daily word and
                // the dates, because those checks test 0x3 and 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.news, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
            // BR.news is the id of the news variable
            if (com.talvenex.tong.BR.news == variableId) {
                setNews((com.talvenex.tong.bean.NewsBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.news);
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
            // Copies and clears the flags in one locked step. A setNews that arrives during the
            // pass sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsBean news = mNews;
        String dailyWordValue = null;
        String dateUtilsGetWeekdayEnglish = null;
        String dateUtilsGetYearMonth = null;
        String dateUtilsGetDayOfMonth = null;
        boolean newsNull = false;
        boolean useShareText = false;

        if ((dirtyFlags & 0x2L) != 0) {
            dateUtilsGetWeekdayEnglish = DateUtils.INSTANCE.getWeekdayEnglish();
            dateUtilsGetYearMonth = DateUtils.INSTANCE.getYearMonth();
            dateUtilsGetDayOfMonth = DateUtils.INSTANCE.getDayOfMonth();
        }
        // 0x4/0x8 and 0x10/0x20 mark which branch of the news checks applies
        if ((dirtyFlags & 0x3L) != 0) {
            newsNull = news == null;
            if (newsNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        boolean newsDailyWordEmpty = (dirtyFlags & 0x4L) != 0
                ? TextUtils.isEmpty(news != null ? news.getDailyWord() : null) : false;
        if ((dirtyFlags & 0x3L) != 0) {
            useShareText = newsNull || newsDailyWordEmpty;
            if (useShareText) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        String newsDailyWord = (dirtyFlags & 0x10L) != 0 && news != null ? news.getDailyWord() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            dailyWordValue = useShareText
                    ? dailyWordText.getResources().getString(com.talvenex.tong.R.string.app_start_sharetext)
                    : newsDailyWord;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dailyWordText, dailyWordValue);
        }
        // Dates are written only on a full rebind, so setNews alone never refreshes them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, dateUtilsGetWeekdayEnglish);
            TextViewBindingAdapter.setText(this.dateView, dateUtilsGetDayOfMonth);
            TextViewBindingAdapter.setText(this.titleView, dateUtilsGetYearMonth);
        }
    }
}
