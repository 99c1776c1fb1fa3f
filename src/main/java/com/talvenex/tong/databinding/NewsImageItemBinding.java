package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

/**
 * Loads a NewsBean's large picture into bannerImage. The layout has no other bound data.
 */
public class NewsImageItemBinding extends LifeTopBannerBinding {

    @b.o0_2
    private static final ViewDataBinding.i_2 sIncludes = null;
    @b.o0_2
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @b.m0_2
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public NewsImageItemBinding(@b.o0_2 androidx.databinding.l_2 bindingComponent, @b.m0_2 View root) {
        // The layout has 2 view slots: the root in slot 0, held here, and the banner image in slot
        // 1.
        this(bindingComponent, root, ViewDataBinding.C0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewsImageItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            , (ImageView) bindings[1]
                );
        this.bannerImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        d1(root);
        z0();
    }

    @Override
    public void setNews(@b.o0_2 com.talvenex.tong.bean.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.R0();
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsA_picBig = null;
        com.talvenex.tong.bean.NewsBean news = mNews;

        // 0x3 means the news changed or invalidate-all. No value is derived, so only the URL is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the URL stays null. loadFullImage is still called with that
                // null on the pass.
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
    public boolean w1(int variableId, @b.o0_2 Object variable) {
        boolean variableSet;
        // 4: news
        if (4 == variableId) {
            // A value that is not a NewsBean throws ClassCastException. Null passes the cast.
            setNews((NewsBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean x0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void z0() {
        synchronized(this) {
            // Drops pending bits in favour of invalidate-all only, which still meets the 0x3 mask
            // in m().
            mDirtyFlags = 0x2L;
        }
        R0();
    }

    @Override
    protected boolean E0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
