/*
 * Binds a guide banner page to an integer position. setPosition records the value and bit 0x1,
 * invalidateAll sets 0x2, and executeBindings later passes the position to
 * ViewBindingAdapters.setGuideImage for the guide image view.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.widget.GuideImageView;

public class ItemGuideBannerBindingImpl extends ItemGuideBannerBinding  {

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
    private final GuideImageView guideImage;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        // 0x3 is the position bit 0x1 plus the invalidate bit 0x2, so either a new position or
        // invalidateAll reapplies the image.
        if ((dirtyFlags & 0x3L) != 0) {



                com.talvenex.tong.utils.ViewBindingAdapters.setGuideImage(this.guideImage, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemGuideBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the constraint layout and slot 1 is the guide image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGuideBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.guideImage = (GuideImageView) bindings[1];
        this.guideImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The position arrives under BR.item and is unboxed from Integer. A null value throws
            // NullPointerException and any other type throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.item, the same id that setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): position
//   flag 1 (0x2L): null
// end
