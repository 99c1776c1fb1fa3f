/*
 * Shows a news item's a_picMiddle image in a single ImageView inside a ConstraintLayout, loaded
 * through ViewBindingAdapters.loadImageWithRadius with 10f as the radius argument. setNews, also
 * reached through setVariable, stores the bean, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and reloads the image when bit 0x1 or
 * 0x2 is set. The constructor's invalidateAll sets bit 0x2, so one load with a null address runs
 * before any news is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLinkAdBannerBindingImpl extends ItemLinkAdBannerBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemLinkAdBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root at 0 and image at 1, both found by binding tags since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLinkAdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending 0x1 is dropped, which does no harm because
                // the binding pass tests both bits together.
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
        // Only id BR.item is accepted; other ids return false.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the item id are notified after the field changes, then the rebind is
        // requested.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a setNews that lands during the pass sets
            // 0x1 again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String apicMiddle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null news, apicMiddle stays null and the image loader receives null.
                if (news != null) {
                    // read news.a_picMiddle
                    apicMiddle = news.getA_picMiddle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The 10f radius is only passed on; how it is applied is decided inside
                // loadImageWithRadius.
                com.talvenex.tong.utils.ViewBindingAdapters.loadImageWithRadius(this.image, apicMiddle, 10f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
