/*
 * Binds a NewsBean to a banner card: a full-size image, a title, a source line, a time line and a
 * lead title that disappears when empty. setNews stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags and reads the bean's fields only when it
 * is non-null. It then derives a relative time string and the lead title's visibility. It writes
 * the five bound views whenever bit 0x1 or the invalidate bit 0x2 is pending.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemTradeChannelTopBannerBindingImpl extends ItemTradeChannelTopBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the element with id view needs an id lookup, at slot 6; slots 0 to 5 are found
        // without ids, giving the seven slots passed to mapBindings.
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView titleView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTime = null;
        java.lang.String etotal3Pic = null;
        java.lang.String newsLeadtitle = null;
        NewsBean news = this.news;
                java.lang.String newsT = null;
                java.lang.String newsSource = null;
                int titleViewVisibility = 0;
                java.lang.String formattedSource = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // The getter results go as follows: getsYS_TOPIC to the time view, getA_pubTime
                // (after formatting) to the source view, getA_source to the title view and
                // getA_picBig to the image.
                if (news != null) {
                    // read news.sYS_TOPIC
                    newsTime = news.getsYS_TOPIC();
                    // read news.a_pubTime
                    newsSource = news.getA_pubTime();
                    // read news.a_leadTitle
                    newsLeadtitle = news.getA_leadTitle();
                    // read news.a_source
                    newsT = news.getA_source();
                    // read news.a_picBig
                    etotal3Pic = news.getA_picBig();
                }


                // read TimeUtils.formatRelative(news.a_pubTime)
                formattedSource = com.android.base.utils.TimeUtils.formatRelative(newsSource);
                // read TextUtils.isEmpty(news.a_leadTitle)
                boolean leadTitleEmpty = TextUtils.isEmpty(newsLeadtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(leadTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Otherwise visibility keeps its initial 0 (View.VISIBLE): a lead title "Live"
                // stays shown, while "" or null takes this branch.
                if(leadTitleEmpty) {

                        // the lead title is hidden (View.GONE) when empty
                        titleViewVisibility = 8;
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.image, etotal3Pic);
            TextViewBindingAdapter.setText(this.titleView, newsLeadtitle);
            // Visibility is reapplied on every pass, so a view hidden for one bean reappears when
            // a later bean has a lead title.
            this.titleView.setVisibility(titleViewVisibility);
            TextViewBindingAdapter.setText(this.title, newsT);
            TextViewBindingAdapter.setText(this.source, formattedSource);
            TextViewBindingAdapter.setText(this.time, newsTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemTradeChannelTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTradeChannelTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[6]
            );
        this.image.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // titleView (slot 5) is kept in this class rather than passed to the base constructor, and
        // it receives the lead title.
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.title.setTag(null);
        this.source.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which satisfies the 0x3 test in executeBindings and rebinds every
                // view.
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
        // Registered under BR.item; other ids return false and leave the bean unchanged.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): news
//   flag 1 (0x2L): null
//   flag 2 (0x4L): lead title present
//   flag 3 (0x8L): lead title empty
// end
