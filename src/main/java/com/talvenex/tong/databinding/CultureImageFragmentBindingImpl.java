/*
 * Shows a NewsBean's big picture in a layout whose only bound view is one image, using
 * ViewBindingAdapters.loadImage rather than loadFullImage. Setting the bean or calling
 * invalidateAll marks mDirtyFlags and asks for a rebind, and executeBindings later reads and
 * clears those flags under the object lock before loading the picture.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads the large picture of a NewsBean (variable id BR.item) into a single image view.
 */
public class CultureImageFragmentBindingImpl extends CultureImageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mImage;
    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public CultureImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the root ConstraintLayout at index 0 and the image at index 1.
        // Nothing is looked up by id, so sViewsWithIds stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CultureImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag((Object) null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass runs even with no bean and loads a null picture
        // path.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // Only schedules the rebind, so the image changes when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a concurrent setNews re-mark bit 1 for another pass.
            this.mDirtyFlags = 0L;
        }
        NewsBean news = this.news;
        String picBig = null;
        // The picture is read only when bit 1 (bean changed) or bit 2 (full rebind) is set; with a
        // null bean, picBig stays null.
        if ((dirtyFlags & 3) != 0 && news != null) {
            picBig = news.getA_picBig();
        }
        if ((dirtyFlags & 3) != 0) {
            // Gets null when there is no bean, so clearing the bean passes null to the image
            // loader.
            ViewBindingAdapters.loadImage(this.mImage, picBig);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The cast fails with ClassCastException if BR.item is given something other than a
        // NewsBean; other ids return false untouched.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
