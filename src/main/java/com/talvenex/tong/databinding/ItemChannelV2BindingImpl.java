/*
 * Binds one channel row. On each rebind the channel bean is read once to fill a total-article
 * title, the channel name and a follow toggle whose label, background and text color all depend on
 * whether the channel is followed. A null channel is treated as zero articles, no name and not
 * followed. The recycler and share image are id-only slots passed to the superclass and are not
 * touched by the bindings here.
 */
package com.talvenex.tong.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public class ItemChannelV2BindingImpl extends ItemChannelV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by id, while slots 1 to 3 are tagged views that carry bound
        // expressions.
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.newRecycler, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    // 0x1: channel changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemChannelV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChannelV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass this binding observes no fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChannel(@Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel) {
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = this.channel;
        // 0x3 combines the channel bit with the full-rebind bit; every derived value below is
        // computed only when one of them is set.
        long dirtyBind = dirtyFlags & 0x3L;
        String channelNewsNumberIntegerToStringResTextTitle = null;
        int countTextTextColor = 0;
        String boundStoreChannelCol_name;
        String countTextFocusStringTextColor;
        int countTextTextColorAnInt;
        if (dirtyBind != 0) {
            int value;
            boolean focus;
            if (channel != null) {
                value = channel.getNewsNumber();
                boundStoreChannelCol_name = channel.getCol_name();
                focus = channel.isFocus();
            }
            else {
                boundStoreChannelCol_name = null;
                focus = false;
                value = 0;
            }
            if (dirtyBind != 0) {
                if (focus) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L;
                }
            }
            // Example: a channel whose getNewsNumber() returns 12 formats the inter_total_article
            // resource with 12; a null channel formats it with 0.
            channelNewsNumberIntegerToStringResTextTitle = titleText.getResources().getString(R.string.inter_total_article, Integer.valueOf(value));
            // With focus true the label is inter_followed, and with focus false it is
            // inter_follow, so the label flips with the followed state.
            countTextFocusStringTextColor = countText.getResources().getString(focus ? R.string.inter_followed : R.string.inter_follow);
            // used as the follow button's background color
            countTextTextColor = ViewDataBinding.getColorFromResource(countText, focus ? R.color.text_color : R.color.art_primary_color);
            // The followed state uses the first literal and the unfollowed state the second;
            // Color.parseColor turns either into an int color.
            countTextTextColorAnInt = Color.parseColor(focus ? "#A5A5A5" : "#ffffff");
        }
        else {
            countTextFocusStringTextColor = null;
            boundStoreChannelCol_name = null;
            countTextTextColorAnInt = 0;
        }
        // All five view updates happen together, so a full rebind resets the label, background and
        // text color even when the channel is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, channelNewsNumberIntegerToStringResTextTitle);
            TextViewBindingAdapter.setText(this.subtitleText, boundStoreChannelCol_name);
            ViewBindingAdapter.setBackground(this.countText, Converters.convertColorToDrawable(countTextTextColor));
            TextViewBindingAdapter.setText(this.countText, countTextFocusStringTextColor);
            this.countText.setTextColor(countTextTextColorAnInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The channel is registered under the item id, so code that sets item on this layout
        // reaches setChannel.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which alone passes the 0x3 check
            // and recomputes every value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
