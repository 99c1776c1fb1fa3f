/*
 * Binds one LifeDataBean.MinisBean to a row holding an icon, a title and a subtitle. setMinisBean,
 * also reached from setVariable with BR.item, stores the bean and sets bit 0x1. invalidateAll sets
 * 0x2, and both request a rebind. executeBindings snapshots and clears the flags under the lock.
 * When either bit is set, it copies the bean's picture URL, key word and name into the views.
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

import com.talvenex.tong.bean.LifeDataBean;

public class ItemLifeNormalBindingImpl extends ItemLifeNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemLifeNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemLifeNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is kept here; slots 1 to 3 go to the parent constructor, which exposes
        // icon, title and subtitle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.icon.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2, which still passes the 0x3 mask in
            // executeBindings.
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
        // Only variable id BR.item is handled and any other id returns false. A value of another type
        // throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setMinisBean((LifeDataBean.MinisBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMinisBean(@Nullable LifeDataBean.MinisBean minisBean) {

        // The bean is stored before the flag is set, so the pass triggered by requestRebind reads
        // it.
        this.minisBean = minisBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change that arrives mid-pass sets a new
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        com.talvenex.tong.bean.LifeDataBean.MinisBean minisBean = this.minisBean;
        java.lang.String picUrl = null;
        java.lang.String keyWord = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves name, picUrl and keyWord null, and those nulls are still written
            // to the views.
            if (minisBean != null) {
                // read minisBean.name
                name = minisBean.getName();
                // read minisBean.picUrl
                picUrl = minisBean.getPicUrl();
                // read minisBean.keyWord
                keyWord = minisBean.getKeyWord();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The key word goes to title and the name to subtitle. For example, flags of 0x1 after
            // setMinisBean give 0x1 & 0x3 = 1, so all three views are written.
            com.talvenex.tong.utils.ViewBindingAdapters.loadImage(this.icon, picUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, keyWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
