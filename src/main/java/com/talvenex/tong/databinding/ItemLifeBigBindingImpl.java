/*
 * Binds one LifeDataBean.MinisBean to a row with an icon and two text views. setMinis, called
 * directly or through setVariable with BR.item, stores the bean and sets 0x1. invalidateAll sets
 * 0x2, and both request a rebind. executeBindings snapshots and clears the flags, reads the name,
 * picture URL and key word, and writes them to the views. The constructor maps four views and ends
 * with invalidateAll, so the first pass always binds.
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

import com.talvenex.tong.bean.LifeDataBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemLifeBigBindingImpl extends ItemLifeBigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: minis changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemLifeBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLifeBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is kept here. Slots 1 to 3 go to the parent constructor, which
        // provides iconImage, titleText and descText; each has its tag cleared below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMinis(@Nullable LifeDataBean.MinisBean minis) {
        // The bean is stored before the flag is set, so the next executeBindings, which reads
        // this.minis after its snapshot, sees the new bean.
        this.minis = minis;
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
        // Snapshot and reset happen in one lock, so a setMinis made during binding sets a new bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String boundStoreMinisName = null;
        String minisPicUrl = null;
        String minisKeyWord = null;

        LifeDataBean.MinisBean minis = this.minis;
        long dirtyBind = dirtyFlags & 0x3L;
        // Fields are read only when a tracked bit is set and the bean is non-null. A null bean
        // leaves all three strings null, and the views are written with null.
        if (dirtyBind != 0 && minis != null) {
            boundStoreMinisName = minis.getName();
            minisPicUrl = minis.getPicUrl();
            minisKeyWord = minis.getKeyWord();
        }
        if (dirtyBind != 0) {
            // The key word goes to titleText and the name to descText; the image URL passed to
            // loadImage may be null.
            ViewBindingAdapters.loadImage(this.iconImage, minisPicUrl);
            TextViewBindingAdapter.setText(this.titleText, minisKeyWord);
            TextViewBindingAdapter.setText(this.descText, boundStoreMinisName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // A value that is not a MinisBean throws ClassCastException; any id other than BR.item
            // returns false.
            setMinis((LifeDataBean.MinisBean) variable);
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
            // Assigning 0x2 drops a pending 0x1 without loss, because 0x2 & 0x3 is non-zero and
            // the whole bean is reread.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
