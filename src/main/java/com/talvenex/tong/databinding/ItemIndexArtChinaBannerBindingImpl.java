/*
 * Binds a banner card to a NewsBean, loading the bean's middle picture into the banner image, its
 * topic into a topic text and its source into the title text. setNews sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags and rewrites all three views
 * when either bit is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.NewsBean;

public class ItemIndexArtChinaBannerBindingImpl extends ItemIndexArtChinaBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mTopicView;
    private long mDirtyFlags = -1L;

    public ItemIndexArtChinaBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the banner image, 2 the topic text kept in this
        // class and 3 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemIndexArtChinaBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives only the banner (slot 1) and the title (slot 3); the
        // topic view in slot 2 is held only here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3]);
        this.banner.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mTopicView = (TextView) bindings[2];
        mTopicView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 falls inside the 0x3 mask, so the next pass rewrites every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is accepted and others return false. A non-NewsBean value throws
        // ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {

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
        // Flags are copied and cleared under the lock so that bits set during binding carry over
        // to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String a_picMiddle = null;
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String a_source = null;
        java.lang.String yS_TOPIC = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null news all three values stay null, and the image loader and both text
            // setters are still called with null.
            if (news != null) {
                // read news.a_source
                a_source = news.getA_source();
                // read news.a_picMiddle
                a_picMiddle = news.getA_picMiddle();
                // read news.sYS_TOPIC
                yS_TOPIC = news.getsYS_TOPIC();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the mapping: the title view shows a_source, and the topic view shows sYS_TOPIC.
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.banner, a_picMiddle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTopicView, yS_TOPIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, a_source);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here asks for a rebind.
        return false;
    }
}
