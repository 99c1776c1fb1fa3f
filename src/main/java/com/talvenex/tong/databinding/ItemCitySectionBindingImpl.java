/*
 * Fills a section row from a channel bean: the title TextView shows the bean's col_name, while the
 * RecyclerView is passed to the superclass but not bound here. setChannel, reached directly or
 * through setVariable, stores the bean, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * later takes and clears the flags under the same lock and writes the title. The constructor calls
 * invalidateAll, which sets bit 0x2, so the first pass runs even before any bean is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemCitySectionBindingImpl extends ItemCitySectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCitySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: root at 0, title at 1, recycler at 2, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCitySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once the views have been mapped.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing, so a pending 0x1 is dropped;
                // executeBindings treats either bit the same, so the title is still rewritten.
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
            setChannel((com.talvenex.tong.bean.NewsChannelBean.ChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean Channel) {
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // The rebind is scheduled rather than run now, so several setter calls before the pass
        // collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = this.channel;
        java.lang.String colName = null;

        // Mask 0x3 covers both bits: after only setChannel the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no channel, colName stays null and the title is set to null text.
                if (channel != null) {
                    // read channel.col_name
                    colName = channel.getCol_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, colName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
