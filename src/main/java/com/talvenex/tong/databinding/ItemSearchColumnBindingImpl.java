/*
 * Binds a VideoBean.VideoItemBean into a CardView item with a thumbnail, two text views and a play
 * button that has an id only. setVideo stores the item, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the bits, loads the item's pic
 * URL into the thumbnail and writes a_source to titleText and SYS_TOPIC to durationText; the play
 * button receives nothing.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

public class ItemSearchColumnBindingImpl extends ItemSearchColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The play button has an id but no expression; it occupies slot 4.
        sViewsWithIds.put(R.id.news_item_play_button, 4);
    }

    @NonNull
    private final CardView mRoot;
    private long mDirtyFlags = -1L;

    public ItemSearchColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the CardView root in 0, the bound views in 1 to 3, and the play button in 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ItemSearchColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, slots 2, 4, 3 and 1; slot 4 is the
        // play button.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.thumbnail.setTag(null);
        mRoot = (CardView) bindings[0];
        mRoot.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-refresh bit and replaces any pending 0x1 bit, which is fine because
            // 0x2 alone updates every bound view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including the 0x2 from construction until
            // the first executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is handled and any other id returns false. A value of another type
        // throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setVideo((VideoBean.VideoItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable VideoBean.VideoItemBean video) {

        // video is a field of the base binding and is written outside the lock.
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setVideo made during binding set a fresh bit
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.VideoBean.VideoItemBean video = this.video;
        java.lang.String a_source = null;
        java.lang.String sYSTOPIC = null;
        java.lang.String pic = null;

        // Either bit re-reads the item; with a null item, pic, a_source and SYS_TOPIC all stay
        // null and the views receive null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (video != null) {
                // read video.a_source
                a_source = video.getA_source();
                // read video.SYS_TOPIC
                sYSTOPIC = video.getSYS_TOPIC();
                // read video.pic
                pic = video.getPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail is loaded through ViewBindingAdapters.loadImage with the item's pic
            // URL.
            com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.thumbnail, pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, a_source);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, sYSTOPIC);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }
}
