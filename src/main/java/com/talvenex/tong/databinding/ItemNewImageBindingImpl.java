/*
 * Binds a NewsSearchBean to a search-result row. The first entry of imgList goes into ivImage
 * through ImageUtils.loadImage, A_source into tvTitle, and SYS_TOPIC into tvDate. setNewsSearch,
 * reached from setVariable with BR.item, stores the bean, sets bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock, reads the
 * bean once, and writes all three views when either bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsSearchBean;
import com.talvenex.tong.utils.ImageUtils;

import java.util.List;

public class ItemNewImageBindingImpl extends ItemNewImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views. Every slot mapBindings fills is a view the constructor binds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: newsSearch changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemNewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3: the root in slot 0 and the three bound views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNewImageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags the layout used to locate each view.
        this.ivImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, which passes the 0x3 mask on its own.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is accepted; anything else returns false.
        if (com.talvenex.tong.BR.item == variableId) {
            setNewsSearch((NewsSearchBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsSearch(@Nullable NewsSearchBean newsSearch) {
        // Stored before the flag so the pass triggered below reads this bean.
        this.newsSearch = newsSearch;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses BR.item, the id setVariable maps to this setter.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the same lock as the read, so a bit set during binding survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsSearchImgListGetInt0 = null;
        java.lang.String newsSearchSYS_TOPIC = null;
        List<java.lang.String> newsSearchImgList = null;
        NewsSearchBean newsSearch = this.newsSearch;
        java.lang.String newsSearchA_source = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (newsSearch != null) {
                // read newsSearch.A_source
                newsSearchA_source = newsSearch.getA_source();
                // read newsSearch.imgList
                newsSearchImgList = newsSearch.getImgList();
                // read newsSearch.SYS_TOPIC
                newsSearchSYS_TOPIC = newsSearch.getSYS_TOPIC();
            }


            // Only the first image is used. For example, imgList ["a", "b"] gives "a", while an
            // empty or null list leaves null, which is still passed to loadImage.
            if (newsSearchImgList != null && !newsSearchImgList.isEmpty()) {
                // read newsSearch.imgList.get(0)
                newsSearchImgListGetInt0 = newsSearchImgList.get(0);
            }
        }
        // Same 0x3 mask as the reads: a new bean or a full rebind writes all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageUtils.loadImage(this.ivImage, newsSearchImgListGetInt0);
            TextViewBindingAdapter.setText(this.tvTitle, newsSearchA_source);
            TextViewBindingAdapter.setText(this.tvDate, newsSearchSYS_TOPIC);
        }
    }
}
