/*
 * Binds a news row made of an image, a title text and a source text from one NewsBean. setNews
 * stores the bean and sets bit 1, and invalidateAll sets bit 2. executeBindings reads the bean's
 * small picture, topic and publish time, formats the time with TimeUtils, and writes the results
 * to the three views.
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

import com.android.base.utils.TimeUtils;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemHotNewsChildBindingImpl extends ItemHotNewsChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: news changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ItemHotNewsChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the image, 2 the source text and 3 the
        // title text. The super constructor receives them in the order image, title, source.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHotNewsChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String a_picSmall = null;
        NewsBean news = this.mNews;
        String sYS_TOPIC = null;
        String showTime = null;
        String a_pubTime = null;

        // Mask 3 covers the news bit 1 and the invalidate bit 2, so either one refreshes all three
        // views.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0) {
            // With null news every value stays null, but formatTime is still called with that null
            // publish time, and all three views are then set from these results.
            if (news != null) {
                a_picSmall = news.getA_picSmall();
                sYS_TOPIC = news.getsYS_TOPIC();
                a_pubTime = news.getA_pubTime();
            }
            showTime = TimeUtils.formatTime(a_pubTime);
        }

        if (changedFlags != 0) {
            // The image loader receives 4.0f as its radius argument.
            ViewBindingAdapters.loadImageWithRadius(imageView, a_picSmall, 4.0f);
            // The title view shows the formatted publish time and the source view shows the topic.
            TextViewBindingAdapter.setText(titleText, showTime);
            TextViewBindingAdapter.setText(sourceText, sYS_TOPIC);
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
            // This assignment drops any pending bit 1, but bit 2 alone makes executeBindings
            // refresh every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id BR.item routes to setNews and returns true; any other id returns false. A non-NewsBean
        // value throws ClassCastException.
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
        // The notification uses BR.item, matching the id that setVariable routes to setNews.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
