/*
 * Binds a news row with a small image from a NewsBean, set by setNews or by setVariable with
 * BR.item. The setter stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the pending bits under the lock and reads five values
 * from the bean. If 0x1 or 0x2 was pending, it writes them to the image and four text views,
 * hiding the image and timeText when their strings are empty.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemNewsSmallImageBindingImpl extends ItemNewsSmallImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views line and ivShare have no binding expressions and are found by id into slots 6
        // and 7. Slots 1 to 5 hold the bound views, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // runtime flag
    private long mDirtyFlags = -1;
    public ItemNewsSmallImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNewsSmallImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.firstImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so a rebind right after construction binds all views even
                // before setNews has run. With no bean, every value is null.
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
        // Only id BR.item is handled and it routes to setNews; any other id returns false and stores
        // nothing.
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
        // The bean is stored before 0x1 is flagged so executeBindings sees it, and the OR keeps
        // any other pending bits.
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setNews during the view
            // writes leaves 0x1 set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsAPicSmall = null;
        java.lang.String newsALeadTitle = null;
        android.text.SpannableStringBuilder newsShowTitleString = null;
        java.lang.String newsSourceTime = null;
        java.lang.String newsA_abstract = null;
        boolean newsAPicSmallStringEmpty = false;
        int newsAPicSmallStringEmptyViewGONEViewVISIBLE = 0;
        boolean newsALeadTitleStringEmpty = false;
        int newsALeadTitleStringEmptyViewGONEViewVISIBLE = 0;
        com.talvenex.tong.bean.NewsBean news = this.news;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all five values null. Since TextUtils.isEmpty(null) is true,
                // both the image and timeText become GONE and the texts are set to null.
                if (news != null) {
                    // read news.aPicSmall
                    newsAPicSmall = news.getA_picSmall();
                    // read news.aLeadTitle
                    newsALeadTitle = news.getA_leadTitle();
                    // read news.showTitleString
                    newsShowTitleString = news.showTitleString();
                    // read news.sourceTime
                    newsSourceTime = news.sourceTime();
                    // read news.aAbstract
                    newsA_abstract = news.getA_abstract();
                }


                    // read TextUtils.isEmpty(news.aPicSmall)
                    newsAPicSmallStringEmpty = TextUtils.isEmpty(newsAPicSmall);
                // The local copy records whether aPicSmall is empty (0x20) or not (0x10), as the
                // flag mapping lists. The copy is not written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsAPicSmallStringEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read TextUtils.isEmpty(news.aPicSmall) ? View.GONE : View.VISIBLE
                    newsAPicSmallStringEmptyViewGONEViewVISIBLE = ((newsAPicSmallStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read TextUtils.isEmpty(news.aLeadTitle)
                    newsALeadTitleStringEmpty = TextUtils.isEmpty(newsALeadTitle);
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsALeadTitleStringEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read TextUtils.isEmpty(news.aLeadTitle) ? View.GONE : View.VISIBLE
                    newsALeadTitleStringEmptyViewGONEViewVISIBLE = ((newsALeadTitleStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(this.firstImage, newsAPicSmall);
            // For example, an aPicSmall of "" makes isEmpty true, giving View.GONE, so the image
            // is hidden even though loadImage was still called with the empty string.
            this.firstImage.setVisibility(newsAPicSmallStringEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, newsA_abstract);
            TextViewBindingAdapter.setText(this.sourceText, newsSourceTime);
            // timeText takes aLeadTitle and is hidden when that is empty. titleText takes
            // aAbstract, sourceText takes the bean's sourceTime(), and commentText takes its
            // showTitleString() spannable.
            TextViewBindingAdapter.setText(this.timeText, newsALeadTitle);
            this.timeText.setVisibility(newsALeadTitleStringEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.commentText, newsShowTitleString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): news.aLeadTitle not empty
        flag 3 (0x8L): news.aLeadTitle empty
        flag 4 (0x10L): news.aPicSmall not empty
        flag 5 (0x20L): news.aPicSmall empty
    flag mapping end*/
}
