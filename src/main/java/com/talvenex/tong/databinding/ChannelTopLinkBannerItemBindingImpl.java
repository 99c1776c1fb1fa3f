/*
 * Shows one NewsBean as a banner item: a big picture, a lead title that is hidden when empty, and
 * four further texts including a relative publication time. The bean comes in through setNewsBean
 * or setVariable with BR.item, which set dirty bit 1 and request a rebind; invalidateAll sets bit
 * 2 instead. executeBindings reads and clears the flags under the lock, then derives the texts and
 * the title's visibility from the bean. It writes them all when bit 1 or bit 2 was set.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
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

import com.android.base.utils.TimeUtils;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ChannelTopLinkBannerItemBindingImpl extends ChannelTopLinkBannerItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the bean was set and bit 2 means a full rebind. Bits 4 and 8 are only ever set
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView title;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view, 6);
    }

    public ChannelTopLinkBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private ChannelTopLinkBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 has no tag and is found only through R.id.view; slots 0 to 6 make up the array
        // size of 7.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (View)bindings[6]);
        // This is set after super returns. The invalidateAll at the end of the constructor
        // replaces -1 with 2, so the first pass always runs.
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        // title comes from slot 5 and is held only by this class. It is the only view whose
        // visibility the bind changes.
        this.title = (TextView)bindings[5];
        this.title.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.sourceText.setTag((Object)null);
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
            // Bit 1 means the bean changed and bit 2 means invalidated; executeBindings acts when
            // either bit is set (mask 3).
            this.dirtyFlags |= 1L;
        }

        // Notifies callbacks registered on this binding that the BR.item property changed.
        // requestRebind then schedules a pass of executeBindings.
        this.notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String picBigNewsBean = null;
        String timeStringNewsBean = null;
        String sourceStringNewsBean = null;
        String leadTitleNewsBean = null;
        int leadTitleVisibility = 0;
        String a_picBigNewsBean = null;
        NewsBean newsBean = this.newsBean;
        long dirtyFlags2 = dirtyFlags & 3L;
        boolean isLeadTitleNull = false;
        // Each local is reassigned away from the getter its name suggests: title gets
        // getA_leadTitle, titleText getA_source, sourceText getsYS_TOPIC.
        if (dirtyFlags2 != 0L) {
            if (newsBean != null) {
                picBigNewsBean = newsBean.getsYS_TOPIC();
                timeStringNewsBean = newsBean.getA_pubTime();
                sourceStringNewsBean = newsBean.getA_leadTitle();
                leadTitleNewsBean = newsBean.getA_source();
                a_picBigNewsBean = newsBean.getA_picBig();
            }

            // Runs even for a null bean, so formatRelative may be passed null.
            timeStringNewsBean = TimeUtils.formatRelative(timeStringNewsBean);
            // TextUtils.isEmpty is true for both null and "". A bean whose getA_leadTitle returns
            // "" gives visibility 8, so title is set to "" and hidden. A value such as "Breaking"
            // gives 0 and the title is shown.
            isLeadTitleNull = TextUtils.isEmpty(sourceStringNewsBean);
            if (dirtyFlags2 != 0L) {
                // Bits 8 and 4 record which branch of the empty test was taken; the bind below
                // tests only mask 3.
                dirtyFlags |= isLeadTitleNull ? 8L : 4L;
            }

            // A null or empty lead title hides title: 8 is View.GONE and 0 is View.VISIBLE.
            leadTitleVisibility = isLeadTitleNull ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Every view is written on each pass that runs, with null values when the bean is
            // null.
            ViewBindingAdapters.loadFullImage(this.imageView, a_picBigNewsBean);
            TextViewBindingAdapter.setText(this.title, sourceStringNewsBean);
            this.title.setVisibility(leadTitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, leadTitleNewsBean);
            TextViewBindingAdapter.setText(this.dateText, timeStringNewsBean);
            TextViewBindingAdapter.setText(this.sourceText, picBigNewsBean);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                // A value that is not a NewsBean fails here with ClassCastException.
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
            // Assigning 2 drops a pending bit 1. Either bit triggers the same full update, so
            // nothing is lost.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
