/*
 * Shows a channel section header whose title is the channel's col_name. setChannelBean stores the
 * bean and sets bit 0x1. executeBindings snapshots and clears the flags under the instance lock.
 * When bit 0x1 or the invalidate bit 0x2 is pending, it writes col_name into the title text view,
 * or null when no bean is set. The section container, the more link and the
 * RecyclerViewAtViewPager2 are only located and handed to the base class; nothing here fills them.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

public class MulItemIndexStraitLinkBindingImpl extends MulItemIndexStraitLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 2 to 4; the root (0) and section title (1) are found without ids,
        // so mapBindings gets five slots.
        sViewsWithIds.put(R.id.llSection, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView sectionTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setChannelBean during this pass leaves
            // a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelBeanColName = null;
        NewsChannelBean.ChannelBean channelBean = mChannelBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title is set to null rather than left at its previous text.
                if (channelBean != null) {
                    // read channelBean.col_name
                    channelBeanColName = channelBean.getCol_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.sectionTitle, channelBeanColName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public MulItemIndexStraitLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MulItemIndexStraitLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerViewAtViewPager2) bindings[4]
            , (TextView) bindings[3]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // sectionTitle has no id and is kept as a private field here; executeBindings writes its
        // text.
        this.sectionTitle = (TextView) bindings[1];
        this.sectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass meet the 0x3 test and rewrite the title.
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
        if (com.talvenex.tong.BR.item == variableId) {
            setChannelBean((NewsChannelBean.ChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelBean(@Nullable NewsChannelBean.ChannelBean ChannelBean) {
        this.mChannelBean = ChannelBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id BR.item, the same id setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): channelBean
//   flag 1 (0x2L): null
// end
