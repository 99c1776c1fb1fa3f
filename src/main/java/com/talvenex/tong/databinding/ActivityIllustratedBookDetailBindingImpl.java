/*
 * Binds two NewsBean values, news and relatedNews, to the views of the illustrated book detail
 * screen. Each setter stores its bean, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads only the beans
 * whose bits are set, and pushes their strings into two images and four text views. The public
 * constructor looks up all views once through mapBindings and hands them to the base class through
 * the private constructor. Bit 0x4 means "refresh everything"; invalidateAll sets it, so the first
 * pass fills every bound view.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ActivityIllustratedBookDetailBindingImpl extends ActivityIllustratedBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 to 6 are not listed here;
        // mapBindings fills them from the views that carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 7);
        sViewsWithIds.put(R.id.columnRecycler, 8);
        sViewsWithIds.put(R.id.tvSection2, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.titleBar, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;

    public ActivityIllustratedBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, 0 to 11, which covers every index used in the id table and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIllustratedBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the slot each view was stored in and the order of the base
        // constructor's parameters. For example, slot 0 is the root FrameLayout and slot 11 is the
        // TitleBar. The 0 means no observable fields are watched, which is why onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.android.base.widgets.CustomRefreshView) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views, so the app can use
        // the tag for its own data.
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0.setTag(null);
        // The title text view in slot 2 is held only in this class, not in the base binding.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.tvDate.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view from whatever beans
        // are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 instead of OR-ing it in. 0x4 passes both the 0x5 and
                // the 0x6 tests in executeBindings, so both beans are reread.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. That includes the time between construction and
            // the first executeBindings, and any setter call not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 = news, 9 = relatedNews
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (com.talvenex.tong.BR.news == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else if (com.talvenex.tong.BR.relatedNews == variableId) {
            setRelatedNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean News) {
        this.news = News;
        synchronized(this) {
            // Sets only the news bit, 0x1, so the next pass rereads news and leaves the views fed
            // by relatedNews untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.news);
        super.requestRebind();
    }
    @Override
    public void setRelatedNews(@Nullable com.talvenex.tong.bean.NewsBean RelatedNews) {
        this.relatedNews = RelatedNews;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass refreshes just the second image and the date
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.relatedNews);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so changes inside a bean show up only
        // after its setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. If a setter runs while views are being
        // updated, it sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String newsSYS_TOPIC = null;
        java.lang.String newsA_picMiddle = null;
        java.lang.String newsA_abstract = null;
        java.lang.String relatedNewsA_picBig = null;
        java.lang.String relatedNewsSYS_TOPIC = null;
        com.talvenex.tong.bean.NewsBean relatedNews = this.relatedNews;
        java.lang.String newsA_subTitle = null;

        // 0x5 is the news bit plus the full-refresh bit. For example, after setNews alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is 0, so only the news views change.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves all its strings null, and those nulls are then passed to the
                // views below.
                if (news != null) {
                    // read news.a_picMiddle
                    newsA_picMiddle = news.getA_picMiddle();
                    // read news.a_abstract
                    newsA_abstract = news.getA_abstract();
                    // read news.sYS_TOPIC
                    newsSYS_TOPIC = news.getsYS_TOPIC();
                    // read news.a_subTitle
                    newsA_subTitle = news.getA_subTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (relatedNews != null) {
                    // read relatedNews.a_picBig
                    relatedNewsA_picBig = relatedNews.getA_picBig();
                    // read relatedNews.sYS_TOPIC
                    relatedNewsSYS_TOPIC = relatedNews.getsYS_TOPIC();
                }
        }
        // Reads all values first and writes the views afterwards, using the same masks so each
        // view is written only when its source bean was read.
        if ((dirtyFlags & 0x5L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.ivBack, newsA_picMiddle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsSYS_TOPIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, newsA_abstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, newsA_subTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.ivShare, relatedNewsA_picBig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, relatedNewsSYS_TOPIC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): relatedNews
        flag 2 (0x4L): null
    flag mapping end*/
}
