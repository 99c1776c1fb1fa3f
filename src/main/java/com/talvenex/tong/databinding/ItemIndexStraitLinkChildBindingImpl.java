/*
 * Binds one NewsBean to a row with an image and three text views. setNews, called directly or
 * through setVariable with BR.item, stores the bean in mNews and sets bit 0. invalidateAll sets
 * bit 1, and each requests a rebind. executeBindings then snapshots and clears the flags under the
 * lock, reads four bean fields and writes them to the views. The constructor maps five views and
 * calls invalidateAll, so the first pass always runs.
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

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemIndexStraitLinkChildBindingImpl extends ItemIndexStraitLinkChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: news changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ItemIndexStraitLinkChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemIndexStraitLinkChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is kept here. Slots 1 to 4 go to the parent constructor, whose fields
        // imageView, titleText, sourceText and timeText then have their tags cleared.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        sourceText.setTag(null);
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one lock keeps a setNews made during binding from being
        // lost; its new bit schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String a_picBig = null;
        NewsBean news = this.mNews;
        String sYS_TOPIC = null;
        String a_abstract = null;
        String a_leadTitle = null;

        // Mask 3 covers both bits. For example, after setNews alone the flags are 1, and 1 & 3 =
        // 1, so the bean is reread. A null bean leaves all four strings null, and the views
        // receive null.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0) {
            if (news != null) {
                a_picBig = news.getA_picBig();
                sYS_TOPIC = news.getsYS_TOPIC();
                a_abstract = news.getA_abstract();
                a_leadTitle = news.getA_leadTitle();
            }
        }
        if (changedFlags != 0) {
            ViewBindingAdapters.loadImage(imageView, a_picBig);
            // The abstract goes to titleText, the lead title to sourceText and the topic to
            // timeText.
            TextViewBindingAdapter.setText(titleText, a_abstract);
            TextViewBindingAdapter.setText(sourceText, a_leadTitle);
            TextViewBindingAdapter.setText(timeText, sYS_TOPIC);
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
            // Overwrites any pending bit 0 with 2; that value still passes mask 3, so the whole
            // bean is reread.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id BR.item is the news variable; other ids return false. A value that is not a NewsBean throws
        // ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // The bean is stored before the flag is set, so the pass scheduled by requestRebind reads
        // the new value.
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
