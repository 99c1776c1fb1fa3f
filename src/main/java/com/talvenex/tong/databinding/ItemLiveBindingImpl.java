/*
 * Binds a LiveBean.LiveItemBean to a live-list row: the cover image, a status badge, the formatted
 * creation time and the title. setVariable with BR.item routes to setLiveItem, which stores the
 * item, sets bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings swaps out the
 * flags under the lock, reads the four properties once, formats the time with TimeUtils, and
 * pushes all four views when either bit is set. The CardView is located only by id and is never
 * written.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemLiveBindingImpl extends ItemLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cvImage has an id but no binding expression, so it takes slot 5. Slot 0 is the root and
        // slots 1 to 4 are the bound views.
        sViewsWithIds.put(R.id.cvImage, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView timeView;

    public ItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.cover.setTag(null);
        this.badge.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        // Clears the tag the layout used to locate this view.
        this.timeView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bit 1, which is harmless because bit 2 alone passes
                // the 0x3 mask and rebinds every view.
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
        // Only id BR.item is handled; other ids return false.
        if (com.talvenex.tong.BR.item == variableId) {
            setLiveItem((com.talvenex.tong.bean.LiveBean.LiveItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveItem(@Nullable com.talvenex.tong.bean.LiveBean.LiveItemBean LiveItem) {
        // Stored before the flag is set, so a pass that sees bit 1 also sees this item.
        this.liveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses BR.item, the same id that setVariable accepts for this setter.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing here triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under the same lock that the setters use.
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.LiveBean.LiveItemBean liveItem = this.liveItem;
        java.lang.String liveItemCreateTime = null;
        // Stays 0 when liveItem is null, and setLiveStatus then receives 0.
        int liveItemStatus = 0;
        java.lang.String liveItemCoverImgFilePath = null;
        java.lang.String liveItemTitle = null;
        java.lang.String timeViewLiveItemCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the item is null every string stays null, yet formatTimestamp below is
                // still called with a null createTime.
                if (liveItem != null) {
                    // read liveItem.createTime
                    liveItemCreateTime = liveItem.getCreateTime();
                    // read liveItem.status
                    liveItemStatus = liveItem.getStatus();
                    // read liveItem.coverImgFilePath
                    liveItemCoverImgFilePath = liveItem.getCoverImgFilePath();
                    // read liveItem.title
                    liveItemTitle = liveItem.getTitle();
                }

                // read TimeUtils.formatTimestamp(liveItem.createTime)
                timeViewLiveItemCreateTime = com.android.base.utils.TimeUtils.formatTimestamp(liveItemCreateTime);
        }
        // Mask 0x3 is bit 1 (new item) or bit 2 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {

                com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.cover, liveItemCoverImgFilePath);
                com.talvenex.tong.utils.ViewBindingAdapters.setLiveStatus(this.badge, liveItemStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeViewLiveItemCreateTime);
                // The title is written last, after the cover, badge and time.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, liveItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveItem
        flag 1 (0x2L): null
    flag mapping end*/
}
