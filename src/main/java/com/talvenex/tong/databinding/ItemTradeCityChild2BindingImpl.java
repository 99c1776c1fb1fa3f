/*
 * Binds one NewsBean to a row layout: its middle picture goes into an image view through
 * ViewBindingAdapters.loadFullImage, and its topic and abstract go into two text views. Setting
 * the bean through setVariable or setNews sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll replaces the bits with 0x2. executeBindings later takes and clears the bits under
 * the object's lock, reads the bean once and writes all three views whenever either bit is set. A
 * null bean writes null to all three views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemTradeCityChild2BindingImpl extends ItemTradeCityChild2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvNum is found by its id and placed at index 4 of the bindings array, which the private
        // constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNum, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    // runtime flag
    private long mDirtyFlags = -1;
    public ItemTradeCityChild2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 for the root, 1 to 3 for the three bound views,
        // and 4 for tvNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTradeCityChild2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first executeBindings writes every view, even before a bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 is dropped; the 0x3 mask in
                // executeBindings is still met by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 that holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; a value that is not a NewsBean throws ClassCastException, and
        // any other id returns false.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean News) {
        // The bean is not observed, since onFieldChange always returns false, so later changes
        // inside it show only after another setNews or invalidateAll.
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so there is nothing to react to here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so bits set by setNews while the views are being
            // written stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsAPicMiddle = null;
        java.lang.String newsA_abstract = null;
        java.lang.String newsSYS_TOPIC = null;
        // Read once into a local so all three getters use the same bean during this pass.
        com.talvenex.tong.bean.NewsBean news = this.news;

        // 0x3 covers both the bean bit and the invalidate bit. Example: right after the
        // constructor the bits are 0x2, 0x2 & 0x3 = 2, so every view is written with nulls until a
        // bean arrives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (news != null) {
                    // read news.aPicMiddle
                    newsAPicMiddle = news.getA_picMiddle();
                    // read news.aAbstract
                    newsA_abstract = news.getA_abstract();
                    // read news.sYS_TOPIC
                    newsSYS_TOPIC = news.getsYS_TOPIC();
                }
        }
        // The same mask as the read step, so views are written exactly when their values were just
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadFullImage(this.mboundView1, newsAPicMiddle);
            TextViewBindingAdapter.setText(this.mboundView2, newsSYS_TOPIC);
            TextViewBindingAdapter.setText(this.mboundView3, newsA_abstract);
        }
    }
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
