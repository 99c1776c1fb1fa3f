/*
 * Renders one channel tab: a single TextView shows the channel's col_name and is recolored by
 * whether the channel is selected. setChannel, also reached through setVariable with BR.item,
 * marks bit 0x1, and invalidateAll sets 0x2. executeBindings chooses background and text colors
 * from resources by isSelect and writes them together with the name. A null channel is shown as an
 * unselected tab with no text.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public class ItemTradeColumnTabBindingImpl extends ItemTradeColumnTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id alone; both slots come from the layout's binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mTextView;
    private long mDirtyFlags = -1L;

    public ItemTradeColumnTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the LinearLayout root and 1 for the tab's TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private ItemTradeColumnTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        mTextView = (TextView) bindings[1];
        mTextView.setTag(null);
        setRootTag(root);
        // Starting at 0x2 makes the first pass color the tab as unselected and clear its text
        // before any channel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; a pending 0x1 is still covered because 0x2 also meets
            // the 0x3 mask.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id BR.item is accepted and others return false. A non-ChannelBean value throws
        // ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setChannel((NewsChannelBean.ChannelBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable NewsChannelBean.ChannelBean channel) {

        // The channel is not observed, so a later change to its selected state only shows after
        // another setChannel or invalidateAll.
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so bits set during this pass survive for the next one.
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = this.channel;
        int backgroundColor = 0;
        int textColor = 0;
        java.lang.String colName = null;
        // isSelect defaults to false, which is the value a null channel ends up using.
        boolean isSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (channel != null) {
                // read channel.col_name
                colName = channel.getCol_name();
                // read channel.isSelect()
                isSelect = channel.isSelect();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits only mark which branch was taken in the local copy; the stored flags
                // have already been reset to zero.
                if (isSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: a selected channel gives a sea primary background with white text, while an
            // unselected or null one gives a white background with the text color.
            // getColorFromResource resolves each color through mTextView.
            backgroundColor = isSelect ? androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, R.color.sea_primary_color)
                                            : androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, com.android.base.R.color.colorWhite);
            textColor = isSelect ? androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, com.android.base.R.color.colorWhite)
                                            : androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, R.color.text_color);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters wraps the int color in a drawable, because setBackground takes a drawable
            // rather than a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, colName);
            this.mTextView.setTextColor(textColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
