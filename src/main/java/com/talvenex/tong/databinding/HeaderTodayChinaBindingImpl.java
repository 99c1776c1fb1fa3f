/*
 * Fills a news header from a NewsBean and from the current date. setBean and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings takes the bits once and writes only
 * the views those bits cover. Bit 0x1 stands for a new bean and bit 0x2 for a full refresh. The
 * date texts depend on bit 0x2 alone, so replacing the bean never re-reads the date. Every read
 * and write of mDirtyFlags happens under synchronized(this).
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.utils.DateUtils;
import com.talvenex.tong.R;

public class HeaderTodayChinaBindingImpl extends HeaderTodayChinaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.dragLayout, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public HeaderTodayChinaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: slot 0 is the root, slots 1 to 6 hold the views whose tags are
        // cleared below, and slots 7 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderTodayChinaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.talvenex.tong.widget.DragToActionLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.sourceView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // initiate view by invalidate() for a expression
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so no field is observed and no change here causes a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, yet the bean section in executeBindings also runs, because it
            // tests the mask 0x3. With a null bean, that pass hides the container.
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
        // BR.item is the id this class treats as bean. Any other id returns false and changes nothing.
        if (com.talvenex.tong.BR.item == variableId) {
            setBean((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.talvenex.tong.bean.NewsBean Bean) {
        // The field is written before the flag is set, so a pass that the rebind triggers reads
        // the new bean.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means a setter called during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean bean = this.bean;
        java.lang.String beanDailyWord = null;

        java.lang.String day = null;
        java.lang.String month = null;
        java.lang.String week = null;

        // The value is 8 (View.GONE) when the daily word is null or empty, and 0 (View.VISIBLE)
        // otherwise. For example, "" hides the container and "Hi" shows it.
        int beanDailyWordEmptyViewGONEViewVISIBLE = 0;
        java.lang.String beanACol_name = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.dailyWord
                    beanDailyWord = bean.getDailyWord();
                    // read bean.ACol_name
                    beanACol_name = bean.getA_col_name();
                }


                // read TextUtils.isEmpty(bean.dailyWord)
                beanDailyWordEmptyViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(beanDailyWord)
 ? 8 : 0;
        }
        // Date strings are read from DateUtils.INSTANCE only on a full refresh, so they keep their
        // values until the next invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                DateUtils dateUtils = DateUtils.INSTANCE;
                // read DateUtils.getMonthAbbr()
                month = dateUtils.getMonthAbbr();
                // read DateUtils.getDayOfMonth()
                day = dateUtils.getDayOfMonth();
                // read DateUtils.getWeekdayEnglish()
                week = dateUtils.getWeekdayEnglish();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // timeView shows the A_col_name value and countView shows the daily word. Both are
            // null when the bean is null.
            this.container.setVisibility(beanDailyWordEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.timeView, beanACol_name);
            TextViewBindingAdapter.setText(this.countView, beanDailyWord);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // titleView gets the day of the month, subtitleView the month abbreviation and
            // sourceView the English weekday.
            TextViewBindingAdapter.setText(this.titleView, day);
            TextViewBindingAdapter.setText(this.subtitleView, month);
            TextViewBindingAdapter.setText(this.sourceView, week);
        }
    }
}
