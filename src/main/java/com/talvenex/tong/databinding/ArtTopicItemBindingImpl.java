/*
 * Binds one NewsBean to a list item made of a LinearLayout, an ImageView and two TextViews.
 * Setting the bean through setNewsBean or setVariable sets dirty bit 1, and invalidateAll sets bit
 * 2; each then requests a rebind. executeBindings takes the flags and clears them, then pushes the
 * bean's picture, topic and subtitle into the views. The flags are only read or written inside
 * synchronized(this).
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ArtTopicItemBindingImpl extends ArtTopicItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView subtitle;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ArtTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used with no id map, and the constructor below relies on this order: 0
        // root, 1 image, 2 title, 3 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private ArtTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this value, so a new binding
        // starts with only bit 2 set.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.image = (ImageView)bindings[1];
        this.image.setTag((Object)null);
        this.title = (TextView)bindings[2];
        this.title.setTag((Object)null);
        this.subtitle = (TextView)bindings[3];
        this.subtitle.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNewsBean(@Nullable NewsBean newsBean) {
        this.newsBean = newsBean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Uses the same id BR.item that setVariable maps to this setter.
        this.notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setNewsBean that arrives
            // during this pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String imageString = null;
        NewsBean newsBean = this.newsBean;
        String subtitleNewsBean = null;
        String titleNewsBean = null;
        // Mask 3 covers bit 1 (setNewsBean) and bit 2 (invalidateAll). For example, a setNewsBean
        // call before the first pass leaves 2|1 = 3, and 3 & 3 is nonzero.
        long dirtyFlags2 = dirtyFlags & 3L;
        // With a null bean the three strings stay null, and the views below are still updated with
        // null.
        if (dirtyFlags2 != 0L && newsBean != null) {
            imageString = newsBean.getA_picMiddle();
            titleNewsBean = newsBean.getsYS_TOPIC();
            subtitleNewsBean = newsBean.getA_subTitle();
        }

        if (dirtyFlags2 != 0L) {
            ViewBindingAdapters.loadFullImage(this.image, imageString);
            TextViewBindingAdapter.setText(this.title, titleNewsBean);
            TextViewBindingAdapter.setText(this.subtitle, subtitleNewsBean);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id BR.item is accepted. Any other id returns false and the value is ignored.
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                this.setNewsBean((NewsBean)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped; that does no harm
            // because bit 2 alone passes the mask 3 check.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
