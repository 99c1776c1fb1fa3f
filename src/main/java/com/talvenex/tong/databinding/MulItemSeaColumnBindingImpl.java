/*
 * Binds a section item from a SeaDetailBean.ItemBean. setItem or setVariable stores the item and
 * requests a rebind, and executeBindings writes only its key into tvTitle. The RecyclerView and
 * ViewPager2 are passed to the superclass as plain view references and get no data here, so
 * whoever holds the binding has to fill them.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.channel2.SeaDetailBean;

public class MulItemSeaColumnBindingImpl extends MulItemSeaColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler and pager have no binding expression, so they are registered by id to give
        // them fixed slots 2 and 3 in the bindings array.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: item changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public MulItemSeaColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, and the id-mapped recycler and pager at 2 and
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MulItemSeaColumnBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (ViewPager2) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 0x2 marks a full rebind, which executeBindings accepts through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is handled, and any other id returns false.
        if (com.talvenex.tong.BR.item == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setItem((SeaDetailBean.ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SeaDetailBean.ItemBean item) {
        this.item = item;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // Schedules executeBindings for later, so the title keeps showing the previous key until
        // that pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeaDetailBean.ItemBean item = this.item;
        java.lang.String itemKey = null;

        // A null item leaves itemKey null, so the title is cleared instead of keeping the old key.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.key
                itemKey = item.getKey();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemKey);
        }
    }
}
