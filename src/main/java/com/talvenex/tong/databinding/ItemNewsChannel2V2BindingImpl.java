/*
 * Binds a NewsChannelBean.ChannelBean and a list position to a channel card. The card shows an
 * article-count line, the channel name, and a follow button whose text, background and text colour
 * depend on the channel's focus flag; setPrimaryColor then gets both the position and the focus.
 * setChannel sets bit 1, setPosition bit 2 and invalidateAll bit 4. executeBindings writes the
 * channel-derived views under mask 0x5 (channel or full) and calls setPrimaryColor under mask 0x7
 * (any bit), so a position change alone only re-runs setPrimaryColor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public class ItemNewsChannel2V2BindingImpl extends ItemNewsChannel2V2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expression and take slots 4, 5 and 6; slots 1 to 3 are
        // the bound text views.
        sViewsWithIds.put(R.id.llParent, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
        sViewsWithIds.put(R.id.newRecycler, 6);
    }

    @NonNull
    private final LinearLayout mRoot;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsChannel2V2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the highest index the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ItemNewsChannel2V2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[5]);
        // The root is a LinearLayout held here only so its tag can be cleared.
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both the 0x5 and the 0x7 masks, so a full pass writes every view and
            // calls setPrimaryColor.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.item routes to setChannel and BR.position to setPosition; any other id returns false.
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            setChannel((NewsChannelBean.ChannelBean) variable);
        } else if (com.talvenex.tong.BR.position == variableId) {
            // setPosition takes an int, so the Integer is unboxed and a null value throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable NewsChannelBean.ChannelBean channel) {

        // Stored before bit 1 is set, so the pass triggered below reads this channel.
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {

        // Stored before bit 2, so setPrimaryColor on the next pass gets this position.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = this.channel;
        // Read without the lock, like channel, after the flags were taken.
        int position = this.position;
        int moreTextBackgroundColor = 0;
        int moreTextColor;
        boolean channelFocus;
        java.lang.String channelColName;
        java.lang.String titleText;
        java.lang.String moreTextText;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 is a channel change or a full rebind; a position change alone skips the
            // text work.
            if ((dirtyFlags & 0x5L) != 0) {
                int channelNewsNumber;
                if (channel != null) {
                    // read channel.newsNumber
                    channelNewsNumber = channel.getNewsNumber();
                    // read channel.col_name
                    channelColName = channel.getCol_name();
                } else {
                    // A null channel counts as 0 articles, so the title still shows the formatted
                    // string.
                    channelNewsNumber = 0;
                    channelColName = null;
                }
                // The count is passed as the format argument; for example, newsNumber 12 formats
                // inter_total_article with 12.
                titleText = title.getResources().getString(R.string.inter_total_article, Integer.valueOf(channelNewsNumber));
            } else {
                titleText = null;
                channelColName = null;
            }

            // This is read outside the 0x5 check, so a change to the position alone still passes
            // the current focus state to setPrimaryColor.
            if (channel != null) {
                // read channel.isFocus()
                channelFocus = channel.isFocus();
            } else {
                channelFocus = false;
            }
            // These bits are set only on the local copy to record the chosen branch; nothing below
            // reads them.
            if ((dirtyFlags & 0x5L) != 0) {
                if (channelFocus) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                // Followed channels get view_bg3 with text colour #A5A5A5 and the inter_followed
                // string. Others get the second colour resource, #ffffff text and inter_follow.
                moreTextBackgroundColor = ViewDataBinding.getColorFromResource(moreText, channelFocus ? R.color.view_bg3 : 2131099649);
                moreTextText = moreText.getResources().getString(channelFocus ? R.string.inter_followed : R.string.inter_follow);
                moreTextColor = Color.parseColor(channelFocus ? "#A5A5A5" : "#ffffff");
            } else {
                moreTextText = null;
                moreTextColor = 0;
            }
        } else {
            // Reached only when no flag is set: every output is defaulted, and neither write block
            // below runs.
            channelColName = null;
            moreTextText = null;
            moreTextColor = 0;
            channelFocus = false;
            titleText = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, channelColName);
            // The colour int is wrapped in a drawable by Converters before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.moreText, androidx.databinding.adapters.Converters.convertColorToDrawable(moreTextBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, moreTextText);
            this.moreText.setTextColor(moreTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any flag, last in the pass, after moreText's text colour and background have
            // been set.
            com.talvenex.tong.utils.ViewBindingAdapters.setPrimaryColor(this.moreText, position, channelFocus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
