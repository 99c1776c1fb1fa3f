/*
 * Binds a NewsBean to a topic row: the a_picMiddle URL is loaded into the image through
 * loadFullImage, and the sYS_TOPIC text goes into the title. setNews sets bit 1 and invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the instance lock, and when either
 * bit of mask 0x3 is set it reads the bean and writes both views.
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

public class ItemLinkTopicBindingImpl extends ItemLinkTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views. All three slots that mapBindings fills (root, image, title) are views
        // the constructor binds.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ImageView mImage;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemLinkTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the image and 2 the title, matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ItemLinkTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mImage = (ImageView) bindings[1];
        mImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 0x3 mask, so the next pass rewrites both views.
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
        // Only id BR.item is accepted and others return false. A non-NewsBean value throws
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
        // Locked so this OR cannot be lost between executeBindings reading the flags and zeroing
        // them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared together with the read, so a setNews during binding leaves a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String a_picMiddle = null;
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String yS_TOPIC = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean both values stay null, and null is still handed to loadFullImage
            // and setText below.
            if (news != null) {
                // read news.a_picMiddle
                a_picMiddle = news.getA_picMiddle();
                // read news.sYS_TOPIC
                yS_TOPIC = news.getsYS_TOPIC();
            }
        }
        // Uses the same 0x3 mask as the reads, so views are written only on passes that read fresh
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.mImage, a_picMiddle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, yS_TOPIC);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
