/*
 * Shows the big picture of a NewsBean in a single banner ImageView inside a ConstraintLayout.
 * setNews, or setVariable with BR.item, stores the bean in mNews, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock
 * and, when either bit is set, passes getA_picBig to ViewBindingAdapters.loadFullImage, or null
 * when there is no bean.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class LifeTopBannerBindingImpl extends LifeTopBannerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public LifeTopBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: 0 for the root and 1 for the banner image handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LifeTopBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            , (ImageView) bindings[1]
                );
        // bannerImage is already set by the super call from bindings[1].
        this.bannerImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starts with 0x2 so the image is loaded once even before a bean arrives.
        invalidateAll();
    }

    @Override
    public void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean News) {
        // mNews is the field executeBindings reads; the bean is not observed, so later changes
        // inside it need another setNews or invalidateAll.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps bits set during the pass for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String newsA_picBig = null;
        com.talvenex.tong.bean.NewsBean news = mNews;

        // Example: after setNews the bits are 0x1, and 0x1 & 0x3 = 1, so the picture value is read
        // and loaded.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.a_picBig
                    newsA_picBig = news.getA_picBig();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadFullImage(this.bannerImage, newsA_picBig);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // BR.item: news
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
            variableSet = true;
        } else {
            // Any other id returns false; a value that is not a NewsBean has already thrown
            // ClassCastException in the branch above.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True at -1 before the constructor's invalidateAll runs, and for any set bit
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Drops pending bits in favour of invalidate-all only, which still meets the 0x3 mask
            // in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were given to the base class, so nothing triggers this method.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
