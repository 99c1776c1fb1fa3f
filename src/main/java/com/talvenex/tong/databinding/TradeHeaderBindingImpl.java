/*
 * Fills the trade header. It shows today's year-month, day and weekday from DateUtils and a daily
 * text taken from a NewsBean, with a string resource as fallback. setBean marks bit 0 and
 * invalidateAll marks bit 1. The date texts are recomputed only on bit 1, while the daily text is
 * recomputed on either bit. executeBindings snapshots and clears the flags under the instance
 * lock, then records the branches it takes in higher bits of that local copy.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.base.utils.DateUtils;
import com.talvenex.tong.R;

public class TradeHeaderBindingImpl extends TradeHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they occupy slots 5 to 11. Slots 1 to 4 hold
        // bound views, and mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.sceneryRecycler, 6);
        sViewsWithIds.put(R.id.typeRecycler, 7);
        sViewsWithIds.put(R.id.clDate, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.newsRecycler, 11);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public TradeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TradeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 4, the daily-text
        // view, is kept here as mboundView4.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clearing the tags mapBindings used to locate these views leaves the tag slots free.
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills the dates and the fallback text before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only trigger for the date texts, so dates change only through
                // invalidateAll, not through setBean.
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
        // A value that is not a NewsBean makes the cast below throw ClassCastException.
        boolean variableSet = true;
        // Variable id BR.bean is bean, and any other id returns false.
        if (com.talvenex.tong.BR.bean == variableId) {
            setBean((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.talvenex.tong.bean.NewsBean Bean) {
        super.bean = Bean;
        synchronized(this) {
            // Sets only bit 0, so a new bean refreshes the daily text but leaves the date texts as
            // they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.bean);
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
            // A setBean that runs during this bind re-marks bit 0 after the clear, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateUtilsYearMonth = null;
        java.lang.String dateUtilsWeekdayEnglish = null;
        java.lang.String dateUtilsDayOfMonth = null;
        boolean beanNull = false;
        boolean isTvDailyEmpty = false;
        com.talvenex.tong.bean.NewsBean bean = super.bean;
        java.lang.String str = null;
        java.lang.String beanDailyWord = null;
        boolean useDefaultText = false;

        // Read only on a full refresh; on a bean-only change these stay null and are not written.
        if ((dirtyFlags & 0x2L) != 0) {

                // read DateUtils.getYearMonth()
                dateUtilsYearMonth = DateUtils.INSTANCE.getYearMonth();
                // read DateUtils.getWeekdayEnglish()
                dateUtilsWeekdayEnglish = DateUtils.INSTANCE.getWeekdayEnglish();
                // read DateUtils.getDayOfMonth()
                dateUtilsDayOfMonth = DateUtils.INSTANCE.getDayOfMonth();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean==null
                beanNull = (bean == null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a null bean and 0x4 a non-null one; only 0x4 is tested, to gate the
                // emptiness check.
                if(beanNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read TextUtils.isEmpty(bean.daily_word)
                isTvDailyEmpty = TextUtils.isEmpty(bean != null ? bean.getDailyWord() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the default text is shown when there is no bean or no daily word
                useDefaultText = ((beanNull) ? (true) : (isTvDailyEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(useDefaultText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The daily word is read only when it will be shown, that is, when useDefaultText was
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (bean != null) {
                    // read bean.daily_word
                    beanDailyWord = bean.getDailyWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a null bean, or a bean whose daily word is "", shows the
                // app_start_sharetext string, while a bean with daily word "Hi" shows "Hi".
                str = ((useDefaultText) ? (mboundView4.getResources().getString(R.string.app_start_sharetext)) : (beanDailyWord));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, str);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // tvTitle gets the year-month, tvSubtitle the day of month, and tvAction the English
            // weekday.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dateUtilsYearMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, dateUtilsDayOfMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, dateUtilsWeekdayEnglish);
        }
    }
    // bit 0 (0x1L): bean changed, bit 1 (0x2L): invalidateAll;
    // higher bits record the branches taken in executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
