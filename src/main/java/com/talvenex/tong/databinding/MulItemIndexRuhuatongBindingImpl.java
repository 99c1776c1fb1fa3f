/*
 * Binds a channel header inside a list. It shows the channel name and hides the title view when
 * the channel has no more entry or that entry's link is empty. setChannel stores the channel, sets
 * bit 0x1 and requests a rebind. executeBindings then derives the values in stages, adding bits
 * 0x4 to 0x20 to its local copy of the flags to record which branch applies. The recycler is
 * mapped but never bound here.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;

public class MulItemIndexRuhuatongBindingImpl extends MulItemIndexRuhuatongBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, in slot 3. Slots 0 to 2 hold the root, the channel
        // name and the title, which gives a count of 4.
        sViewsWithIds.put(R.id.recycler, 3);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * This view is filled from slot 1 in the constructor and receives the channel name.
     */
    @androidx.annotation.NonNull
    private final TextView tvChannelName;

    /**
     * All bits start set, so the item reads as pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MulItemIndexRuhuatongBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setChannel(@androidx.annotation.Nullable NewsChannelBean.ChannelBean channel) {

        // Stored in mulChannel even though the setter is named setChannel. Id BR.item is the one
        // setVariable accepts.
        this.mMulChannel = channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults matter when there is no channel: more stays null, moreIsNull becomes
        // true, and the title ends up GONE.
        boolean moreIsNull = false;
        java.lang.String col_nameMulChannelcol_name = null;
        com.talvenex.tong.bean.NewsChannelBean.ChannelBean mulChannel = this.mMulChannel;
        boolean moreA_urlIsEmpty = false;
        boolean moreHidden = false;
        int moreVisibility = 0;
        NewsBean more = null;
        java.lang.String moreA_url = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mulChannel != null) {
                    // read channel.more
                    more = mulChannel.getMore();
                    // read channel.col_name
                    col_nameMulChannelcol_name = mulChannel.getCol_name();
                }


                // read more == null
                moreIsNull = (more) == (null);
            // The code marks 0x20 when there is no more entry and 0x10 when there is one. Only the
            // 0x10 branch reads the link, so a null entry never calls getA_url.
            if((dirtyFlags & 0x3L) != 0) {
                if(moreIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // For example, a more entry with a_url "" sets bit 0x10, and isEmpty is true. With a null
        // entry this block is skipped, and moreA_urlIsEmpty stays false but is ignored below.
        if ((dirtyFlags & 0x10L) != 0) {

                if (more != null) {
                    // read more.a_url
                    moreA_url = more.getA_url();
                }
            // TextUtils.isEmpty is true for null or zero length, so a missing link also counts as
            // empty.
            moreA_urlIsEmpty = TextUtils.isEmpty(moreA_url);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the title is hidden when there is no "more" item or its link is empty
                moreHidden = moreIsNull ? true : moreA_urlIsEmpty;
            // Bits 0x4 and 0x8, like 0x20 above, only record the chosen branch in the local copy.
            // Nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(moreHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, a more entry with a_url "x" gives moreIsNull false and isEmpty
                // false, so moreHidden is false and the title is VISIBLE.
                moreVisibility = moreHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, col_nameMulChannelcol_name);
            // Only the title's visibility is set. Its text is not touched in this pass.
            this.title.setVisibility(moreVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The channel is registered under BR.item, matching the id setChannel notifies.
        if (com.talvenex.tong.BR.item == variableId) {
            setChannel((com.talvenex.tong.bean.NewsChannelBean.ChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, because a full pass re-reads the channel
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private MulItemIndexRuhuatongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Slot 3 (the recycler) and slot 2 (the title) go to the parent in its parameter order.
        // The channel name view stays in this class.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvChannelName = (android.widget.TextView) bindings[1];
        this.tvChannelName.setTag(null);
        this.title.setTag(null);
        // setRootTag links the binding to its root, then invalidateAll schedules the first pass
        // after all fields are set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
        flag 2 (0x4L): title visible
        flag 3 (0x8L): title gone
        flag 4 (0x10L): more != null
        flag 5 (0x20L): more == null
    flag mapping end*/
}
