/*
 * Binds one NewsBean to a header row with a picture, a styled title and a time line. setNews,
 * called directly or through setVariable with BR.item, stores the bean and sets 0x1. invalidateAll
 * sets 0x2, and both request a rebind. executeBindings snapshots and clears the flags under the
 * lock, reads the bean's formatted time, middle-size picture URL and spannable title, and writes
 * them to the views. The constructor maps four views and calls invalidateAll, so the first pass
 * always runs.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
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

import com.talvenex.tong.bean.NewsBean;

public class ItemLinkHotNewsHeaderBindingImpl extends ItemLinkHotNewsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ImageView image;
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
        NewsBean news = this.news;
                // The title is held as a SpannableStringBuilder and passed to setText as a
                // CharSequence, so any spans it carries are kept.
                SpannableStringBuilder newsTitleString = null;

        // Mask 0x3 matches a bean change or a full invalidation. With a null bean all three values
        // stay null, and the views are written with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.showTime()
                    newsTime = news.showTime();
                    // read news.a_picMiddle
                    etotal3Pic = news.getA_picMiddle();
                    // read news.showTitleString()
                    newsTitleString = news.showTitleString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The middle-size picture URL goes through loadFullImage; the spannable title goes to
            // titleView and the result of showTime goes to title.
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.image, etotal3Pic);
            TextViewBindingAdapter.setText(this.titleView, newsTitleString);
            TextViewBindingAdapter.setText(this.title, newsTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemLinkHotNewsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLinkHotNewsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 (the time text, exposed as title) goes to the parent constructor; slots 0 to
        // 2 are the root, the image and the title view, kept here.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 discards a pending 0x1 without skipping the bean reread,
                // since 0x2 still passes the 0x3 mask.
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
        // The bean is stored before the flag is set, so executeBindings reads the new bean after
        // taking its snapshot.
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
// end
