/*
 * Fills the item_news_channel views from a ChannelBean. setChannel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock, reads the channel's news count, name, icon URL and focus flag, and writes them to the
 * views. Bit 0x1 means a new channel and 0x2 a full refresh, and either one makes every bound view
 * update. The focus flag selects the count view's background, label and text color, so followed
 * and unfollowed channels render differently.
 */
package com.talvenex.tong.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemNewsChannelBindingImpl extends ItemNewsChannelBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions, placed in fixed slots of the bindings
        // array: tvShare in 5 and newRecycler in 6; slots 0 to 4 hold the root and the tagged
        // expression views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShare, 5);
        sViewsWithIds.put(R.id.newRecycler, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2L before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsChannelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, indices 0 through 6, matching the layout tags plus the two entries in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemNewsChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 1 icon, 6 recycler, 3 nameText, 2 subtitleText, 4 countText, 5
        // arrowImage (the tvShare view). A local field count of 0 means no observables are
        // registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, (0)
                                            , (ImageView) bindings[1]
                                            , (RecyclerView) bindings[6]
                                            , (TextView) bindings[3]
                                            , (TextView) bindings[2]
                                            , (TextView) bindings[4]
                                            , (ImageView) bindings[5]
                );
        // Clears the layout tags used to locate these views once they have been mapped.
        this.iconImage.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so a later bind(view) on the same root finds it.
        setRootTag(root);
        // Queues the first full bind so the views are filled even if setChannel is never called.
        invalidateAll();
    }

    @Override
    public void setChannel(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under BR.item, the same id that setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next frame can share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setChannel arriving while binding
        // runs sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = mChannel;
        int channelCountCountTextViewColorAndroidColorCCCCCCCFFFFFFula2 = 0;
        java.lang.String channelCol_icon = null;
        Drawable countTextViewContextCountTextViewResourcesGetDrawableid8Bitcount = null;
        java.lang.String channelCountString2 = null;
        int channelNewsNumber = 0;
        java.lang.String channelCol_name = null;
        java.lang.String nameTextViewResourcesGetStringIdPerInterTotalArticleChannelNewsNumber0 = null;
        boolean channelFocus = false;

        // Either bit triggers a full re-read. With a null channel the count stays 0 and focus
        // false, so the count text is formatted with 0, countText gets shape_red, the inter_follow
        // string and the color parsed from "#ffffff", and the icon URL and name are null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (channel != null) {
                    // read channel.newsNumber
                    channelNewsNumber = channel.getNewsNumber();
                    // read channel.col_name
                    channelCol_name = channel.getCol_name();
                    // read channel.col_icon
                    channelCol_icon = channel.getCol_icon();
                    // read channel.focus
                    channelFocus = channel.isFocus();
                }
            // Records which side of the focus choice was taken in higher dirty bits: 0x8, 0x20 and
            // 0x80 when focused, 0x4, 0x10 and 0x40 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(channelFocus) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
            }


                // read @string/inter_total_article with channel.newsNumber
                nameTextViewResourcesGetStringIdPerInterTotalArticleChannelNewsNumber0 = nameText.getResources().getString(R.string.inter_total_article, channelNewsNumber);
                // read channel.focus ? @drawable/shape_f1f1f1 : @drawable/shape_red
                countTextViewContextCountTextViewResourcesGetDrawableid8Bitcount = androidx.appcompat.content.res.AppCompatResources.getDrawable(countText.getContext(), channelFocus ? R.drawable.shape_f1f1f1 : R.drawable.shape_red);
                // read channel.focus ? @string/inter_followed : @string/inter_follow
                channelCountString2 = countText.getResources().getString(channelFocus ? R.string.inter_followed : R.string.inter_follow);
                // read channel.focus ? "#A5A5A5" : "#ffffff"
                channelCountCountTextViewColorAndroidColorCCCCCCCFFFFFFula2 = Color.parseColor(channelFocus ? "#A5A5A5" : "#ffffff");
        }
        // Sends the icon URL to iconImage through loadFullImage, the formatted article count to
        // nameText, col_name to subtitleText, and the focus-dependent background, label and color
        // to countText; recycler and arrowImage receive nothing in this method.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadFullImage(this.iconImage, channelCol_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextViewResourcesGetStringIdPerInterTotalArticleChannelNewsNumber0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, channelCol_name);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countText, countTextViewContextCountTextViewResourcesGetDrawableid8Bitcount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, channelCountString2);
            this.countText.setTextColor(channelCountCountTextViewColorAndroidColorCCCCCCCFFFFFFula2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // BR.item: channel
        if (com.talvenex.tong.BR.item == variableId) {
            // A value that is not a ChannelBean throws ClassCastException; null passes the cast
            // and clears the channel.
            setChannel((NewsChannelBean.ChannelBean) variable);
            variableSet = true;
        } else {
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending 0x1 bit, and 0x2 alone already makes every
            // view update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
