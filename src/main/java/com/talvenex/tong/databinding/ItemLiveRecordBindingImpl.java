/*
 * Fills a card item's cover image and title from a LiveRecordBean. setLiveRecord stores the bean,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the pending
 * bits under the instance lock. If bit 0x1 or the invalidate bit 0x2 is set, it sends the cover
 * through ViewBindingAdapters.loadImage and the title into the text view. A null bean passes null
 * to both.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.LiveRecordBean;

public class ItemLiveRecordBindingImpl extends ItemLiveRecordBinding  {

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
    private final CardView cardView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setLiveRecord that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRecordBean liveRecord = this.liveRecord;
        java.lang.String liveRecordTitle = null;
        java.lang.String liveRecordCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (liveRecord != null) {
                    // read liveRecord.title
                    liveRecordTitle = liveRecord.getTitle();
                    // read liveRecord.cover
                    liveRecordCover = liveRecord.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.cover, liveRecordCover);
            TextViewBindingAdapter.setText(this.title, liveRecordTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemLiveRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card at 0, the cover at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags the layout used for binding lookup leaves the views' tags free for
        // other use.
        this.cover.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; since executeBindings tests 0x3, this
                // alone forces a full rebind.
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
        // The layout variable is registered as BR.item; any other id leaves the record unchanged
        // and returns false.
        if (com.talvenex.tong.BR.item == variableId) {
            setLiveRecord((LiveRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRecord(@Nullable LiveRecordBean LiveRecord) {
        this.liveRecord = LiveRecord;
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
//   flag 0 (0x1L): liveRecord
//   flag 1 (0x2L): null
// end
