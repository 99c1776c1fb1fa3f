/*
 * Binds one NewsBean to an item layout: the middle picture goes through
 * ViewBindingAdapters.loadFullImage into the image view, and the topic string goes into the text
 * view. setNews and invalidateAll only set bits in mDirtyFlags and call requestRebind. The
 * data-binding library later runs executeBindings, which takes and clears those bits under the
 * object lock and writes values to the views when either bit is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a NewsBean's middle picture and topic text (variable id BR.item) in an item layout.
 */
public class BusinessAdBannerItemBindingImpl extends BusinessAdBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public BusinessAdBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 3-slot array: slot 0 is the root
        // ConstraintLayout, and slots 1 and 2 are the image and text views. No ids or included
        // layouts are mapped here, so both static tables stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BusinessAdBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag((Object) null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(root);
        // Forces a first pass so the views are written even if setNews is never called; with no
        // bean, that pass writes null to both views.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // The field is written before the lock is taken, and the lock guards only the flag bits.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // setNews takes the same lock, so a setNews that arrives during a bind sets bit 1
            // again and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        NewsBean news = this.news;
        String picMiddle = null;
        String sSYS_TOPIC = null;
        // Mask 3 covers both bits: flags 1 after setNews (1 & 3 = 1) or 2 after invalidateAll (2 &
        // 3 = 2) both read the bean. A null bean leaves both strings null.
        if ((dirtyFlags & 3) != 0 && news != null) {
            picMiddle = news.getA_picMiddle();
            sSYS_TOPIC = news.getsYS_TOPIC();
        }
        // This sits outside the null check, so a null NewsBean reaches the views as a null image
        // path and null text.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.loadFullImage(this.imageView, picMiddle);
            TextViewBindingAdapter.setText(this.textView, sSYS_TOPIC);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change ever needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller can tell the variable is not in this layout. A
        // non-NewsBean value for BR.item throws ClassCastException at the cast.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings runs, and again after each setNews
            // or invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
