/*
 * Binds one NewsBean to an item layout by loading the bean's big picture into an ImageView through
 * ViewBindingAdapters.loadImage. setNews stores the bean, sets dirty bit 1 under the instance lock
 * and requests a rebind, while invalidateAll resets the flags to bit 2. executeBindings then takes
 * a snapshot of the flags and clears them under that same lock. If either bit is set, it reads the
 * picture from the current bean and loads it. The card view and search text view are only located
 * by id and get no data here.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemCultureImageBindingImpl extends ItemCultureImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: news changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array that mapBindings fills: the card view goes
        // to slot 2 and the search text view to slot 3, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.tvStartSearch, 3);
    }

    public ItemCultureImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: slot 0 is the root layout, slot 1 the image view,
        // and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCultureImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 2, so the first pass loads
        // the image even if setNews is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String picBig = null;
        NewsBean news = this.mNews;

        // Mask 3 covers both bits, so either a new bean or a full rebind reaches the load; for
        // example, flags 2 give value 2 and the image is reloaded from the current bean.
        long value = dirtyFlags & 3L;
        if (value != 0) {
            if (news != null) {
                picBig = news.getA_picBig();
            }
        }
        if (value != 0) {
            // With null news, picBig stays null and is still passed, so loadImage is reached
            // with null.
            ViewBindingAdapters.loadImage(imageView, picBig);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id BR.item is the news variable; other ids are reported as not set. A value of another type
        // throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.mNews = news;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
