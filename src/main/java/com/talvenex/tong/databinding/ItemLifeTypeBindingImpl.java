/*
 * Binds one LifeDataBean.MinisBean to a LinearLayout row with an icon and a name. setMinis, called
 * directly or through setVariable with BR.item, stores the bean and sets 0x1. invalidateAll sets
 * 0x2, and each requests a rebind. executeBindings snapshots and clears the flags under the lock.
 * If either bit is set, it passes the picture URL to setNewLikeTypeIcon and the name to the text
 * view. This class keeps all three of its views in its own fields.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.bean.LifeDataBean;

public class ItemLifeTypeBindingImpl extends ItemLifeTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView nameText;

    public ItemLifeTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the icon image and 2 the name text. No view is
        // found through an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setMinis(@Nullable LifeDataBean.MinisBean minis) {
        // The bean is stored before the flag is set, so the pass that reads this.minis after the
        // snapshot sees the new value.
        this.minis = minis;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps a change made during binding from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String name = null;
        java.lang.String picUrl = null;
        LifeDataBean.MinisBean minis = this.minis;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves name and picUrl null, and the views are still written with those
            // nulls.
            if (minis != null) {
                // read minis.name
                name = minis.getName();
                // read minis.picUrl
                picUrl = minis.getPicUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.setNewLikeTypeIcon(this.imageView, picUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only accepted variable id; others return false.
        if (com.talvenex.tong.BR.item == variableId) {
            setMinis((LifeDataBean.MinisBean) variable);
        } else {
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
            // Assigning 0x2 drops a pending 0x1 harmlessly; 0x2 & 0x3 = 2, so the full bean is
            // reread.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ItemLifeTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The parent constructor receives no views; every slot is cast and kept in this class's
        // own fields.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
