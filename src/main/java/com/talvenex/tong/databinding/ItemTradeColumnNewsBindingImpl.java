/*
 * Binds a NewsBean to a FrameLayout row: the big picture goes to the image view held by the
 * superclass, the topic to titleText and the value of getPisition to positionText. setNews, or
 * setVariable with BR.item, stores the bean, marks bit 0x1 and requests a rebind, while
 * invalidateAll sets only 0x2. executeBindings swaps the bits out under the lock and, when either
 * is set, reads the three values from the bean, leaving them null if there is no bean, and writes
 * them to the views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTradeColumnNewsBindingImpl extends ItemTradeColumnNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.TextView titleText;
    private long mDirtyFlags = -1L;

    public ItemTradeColumnNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the image passed to the superclass, 2 the title and 3 the
        // position; sViewsWithIds is null because no view is found by its id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTradeColumnNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // imageView is the superclass field filled from bindings[1] in the super call, so it is
        // already assigned at this point.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[3];
        this.positionText.setTag(null);
        setRootTag(root);
        // Marks 0x2 so the first pass writes all three views even when no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears a pending 0x1, which loses nothing because the 0x3 mask
                // in executeBindings also matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings runs, since the field starts at -1 and
            // the constructor then sets it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.item (news) is accepted. Any other id returns false so the caller knows it
        // was not handled here.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change callbacks arrive and a change
        // inside the bean needs another setNews.
        return false;
    }

    @Override
    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean news) {
        this.news = news;
        synchronized(this) {
            // Bit 0x1 alone is enough: 0x1 & 0x3 = 1, so the next pass rereads the bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under one lock means a setNews during the write pass leaves its
            // bit set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String newsAPicBig = null;
        java.lang.String tradeColumnSYSTOPIC = null;
        java.lang.String newsPisition = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three locals stay null and all three views are set from
                // null values.
                if (news != null) {
                    // read news.aPicBig
                    newsAPicBig = news.getA_picBig();
                    // read news.sYS_TOPIC
                    tradeColumnSYSTOPIC = news.getsYS_TOPIC();
                    // read news.pisition
                    newsPisition = news.getPisition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.imageView, newsAPicBig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tradeColumnSYSTOPIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, newsPisition);
        }
    }
}
