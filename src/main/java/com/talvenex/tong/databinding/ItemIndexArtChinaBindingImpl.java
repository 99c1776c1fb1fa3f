/*
 * Binds an indexed article row. The index is shown as a decimal string in the title text, and a
 * NewsBean's topic and abstract go to the content text and to an abstract view held only in this
 * class. Index and news have separate bits, 0x1 and 0x2, and invalidateAll sets 0x4.
 * executeBindings therefore rewrites only the views whose inputs changed, or all of them after an
 * invalidate.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.NewsBean;

public class ItemIndexArtChinaBindingImpl extends ItemIndexArtChinaBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @androidx.annotation.NonNull
    private final TextView mAbstractText;

    private long mDirtyFlags = -1L;

    public ItemIndexArtChinaBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are four slots: 0 is the root, 1 the title text, 2 the content text and 3 the
        // abstract text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIndexArtChinaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                                            , (TextView) bindings[1]
                                            , (TextView) bindings[2]
                );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mAbstractText = (TextView) bindings[3];
        this.mAbstractText.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            // This sets the news bit 0x2. The notification uses BR.item, the id setVariable
            // accepts for news.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // This sets the index bit 0x1, so only the title text is rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.index);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indexJavaLangStringValueOfIndex = null;
        int index = mIndex;
        java.lang.String newsSYS_TOPIC = null;
        java.lang.String newsA_abstract = null;
        com.talvenex.tong.bean.NewsBean news = mNews;

        // 0x5 is the index bit plus the invalidate bit. Example: after setIndex(3) the flags are
        // 0x1, so this block runs and the title shows "3", while the 0x6 blocks are skipped and
        // the news views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {



                // read String.valueOf(Index)
                indexJavaLangStringValueOfIndex = java.lang.String.valueOf(index);
        }
        // 0x6 is the news bit plus the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null news both strings stay null, so the abstract and content views are
                // cleared.
                if (news != null) {
                    // read news.sYS_TOPIC
                    newsSYS_TOPIC = news.getsYS_TOPIC();
                    // read news.a_abstract
                    newsA_abstract = news.getA_abstract();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAbstractText, newsA_abstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, newsSYS_TOPIC);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, indexJavaLangStringValueOfIndex);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // BR.index: index, 4: news
        if (com.talvenex.tong.BR.index == variableId) {
            // The value is unboxed from Integer. Null throws NullPointerException and any other
            // type throws ClassCastException.
            setIndex((Integer) variable);
        } else {
            // Any id other than BR.index and BR.item returns false without changing state.
            if (com.talvenex.tong.BR.item != variableId) {
                return false;
            }
            setNews((NewsBean) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, 0x5 and 0x6, so the next pass rewrites all three text
            // views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): news
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
