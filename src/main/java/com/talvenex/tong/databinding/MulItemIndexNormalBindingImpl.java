/*
 * Binds only the title text of this layout to a channel's col_name. The image, recycler and scroll
 * bar are passed to the parent constructor and left alone. The channel arrives through setChannel,
 * or through setVariable with BR.item, which raises dirty bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2 and does the same. executeBindings takes and zeroes the flags under the
 * lock, reads col_name if a channel is present, and sets the title when the flags intersect 0x3.
 * hasPendingBindings reports whether any flag is still set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.widget.CustomScrollBar;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

/**
 * Only the channel name is bound. The image, recycler and scroll bar are mapped by id and receive
 * no values here.
 */
public class MulItemIndexNormalBindingImpl extends MulItemIndexNormalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // These ids place the unbound views in slots 2, 3 and 4. The constructor casts the same
        // indices, so both lists must change together.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivImage, 2);
        VIEW_IDS.put(R.id.recycler, 3);
        VIEW_IDS.put(R.id.customScrollBar, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Initially all bits are set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll resets the value to 0x2.
     */
    private long dirtyFlags = -1L;
    public MulItemIndexNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, and the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private MulItemIndexNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so slot 4 comes first.
        // Each cast must match both the view stored in that slot and its parameter position.
        super(bindingComponent, root, 0
            , (CustomScrollBar) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerViewAtViewPager2) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and title tags are cleared before setRootTag, so the binding that setRootTag
        // stores on root is not wiped when root is rootLayout.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // The read happens inside the lock, so it observes either the value before
                // executeBindings zeroes the field or the value after, never a partial update.
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full rebind; the 0x3 mask covers it and the channel bit 0x1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.item. A null variable is passed through and clears the title. A
        // non-null value of another type throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setChannel((NewsChannelBean.ChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable NewsChannelBean.ChannelBean Channel) {
        // The channel is stored outside the lock. Only the flag update is synchronized.
        this.channel = Channel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so the field is reached through this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsChannelBean.ChannelBean channel = this.channel;
        java.lang.String channelColName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null channel clears the title.
                if (channel != null) {
                    // read channel.col_name
                    channelColName = channel.getCol_name();
                }
        }
        // This test repeats the mask of the first block, so the title is written exactly when
        // col_name was computed above.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, channelColName);
        }
    }
}
