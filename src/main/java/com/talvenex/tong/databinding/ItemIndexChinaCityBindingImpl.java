/*
 * Binds one NewsBean to a list row with a large image and two text views. setNews, called directly
 * or through setVariable with BR.item, stores the bean and sets dirty bit 0x1. invalidateAll sets
 * 0x2, and both request a rebind. executeBindings then snapshots and clears the flags under the
 * object's lock, reads the topic, publish time and large picture URL, and writes them to the
 * views. The constructor maps four views and ends with invalidateAll, so the first pass binds even
 * before a bean is set.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.bean.NewsBean;

public class ItemIndexChinaCityBindingImpl extends ItemIndexChinaCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;

    public ItemIndexChinaCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns four views indexed by binding slot; with
        // no includes and no id map, each slot is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // The field is written before the flag is set, so executeBindings, which reads this.news
        // after taking the flags, sees the new bean.
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setNews made while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String sYSTOPIC = null;
        java.lang.String aPubTime = null;
        java.lang.String a_picBig = null;
        java.lang.String showTimeAPubTime = null;
        NewsBean news = this.news;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean all three strings stay null, and formatRelative is still called
            // with that null publish time.
            if (news != null) {
                // read news.SYS_TOPIC
                sYSTOPIC = news.getsYS_TOPIC();
                // read news.A_pubTime
                aPubTime = news.getA_pubTime();
                // read news.A_picBig
                a_picBig = news.getA_picBig();
            }


                // read com.android.base.utils.TimeUtils.formatRelative(news.A_pubTime)
                showTimeAPubTime = com.android.base.utils.TimeUtils.formatRelative(aPubTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches a bean change (0x1) or a full invalidation (0x2). For example,
            // after the constructor the flags are 0x2, so 0x2 & 0x3 = 2 and every view is written.
            // The topic goes to textView and the formatted time goes to titleText.
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.imageView, a_picBig);
            TextViewBindingAdapter.setText(this.textView, sYSTOPIC);
            TextViewBindingAdapter.setText(this.titleText, showTimeAPubTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending 0x1, which loses nothing: 0x2 alone
            // passes the 0x3 mask, so the bean is reread in full.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0 (the root) and slot 2 (the topic text) are kept here. Slot 1 (the image) and slot 3
     * (titleText) go to the parent constructor. Each mapped view then has its tag cleared.
     */
    private ItemIndexChinaCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
