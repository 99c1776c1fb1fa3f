/*
 * Binds a single-image banner item to a NewsBean by passing the bean's A_picMiddle value to the
 * project's loadFullImage adapter for the layout's only ImageView. setNews, or setVariable with
 * BR.item, raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the flags under the object lock, then reloads the image when either bit is set. Both views are
 * private and are found by their position in the bindings array.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.bean.NewsBean;

public class ItemCityDetailTopBannerBindingImpl extends ItemCityDetailTopBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    public ItemCityDetailTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the LinearLayout root at 0 and the image at 1. viewsWithIds is null
        // because no id-only view needs a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        synchronized (this) {
            // Only the bit update is locked; the bean field is written just before it, outside the
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String a_picMiddle = null;
        NewsBean news = this.news;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves the URL null, and that null is still passed to loadFullImage
            // below.
            if (news != null) {
                // read news.A_picMiddle
                a_picMiddle = news.getA_picMiddle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.imageView, a_picMiddle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // A non-null object of another type passed with BR.item throws ClassCastException
            // here.
            setNews((NewsBean) variable);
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
            // Assigns 0x2 and drops any other pending bit. Any bit within 0x3 triggers the same
            // full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, since the local field count is 0, so nothing ever
        // reports a change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ItemCityDetailTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the image adapter runs once even before a bean is set.
        invalidateAll();
    }
}
