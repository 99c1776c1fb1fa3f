/*
 * Shows one NewsBean on the poetry detail screen: its image, topic, position and abstract.
 * Construction maps nine view slots, passes four to the base class and keeps five as fields.
 * setNews stores the bean and marks bit 0x1; executeBindings then calls four getters and pushes
 * the values into the views. A null bean leaves all four values null, and those nulls are still
 * handed to the image loader and the text adapters.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Fills ivPicture, tvTopic, tvPosition and tvAbstract from one NewsBean. wv, ivBack, ivShare
 * and tvSearch are only handed to the base class.
 */
public class ActivityPoetryDetailBindingImpl extends ActivityPoetryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.tvSearch, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivPicture;
    @NonNull
    private final android.widget.TextView tvTopic;
    @NonNull
    private final android.widget.TextView tvPosition;
    @NonNull
    private final android.widget.TextView tvAbstract;

    public ActivityPoetryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the ids in sViewsWithIds fill 5 to 8, and the views with binding
        // tags fill 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPoetryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the super constructor's parameters: 6, 7, 8, then 5 for wv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.webkit.WebView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view has its tag cleared once it is captured, so the mapped tags are not
        // used again.
        this.rootLayout.setTag(null);
        this.ivPicture = (android.widget.ImageView) bindings[1];
        this.ivPicture.setTag(null);
        this.tvTopic = (android.widget.TextView) bindings[2];
        this.tvTopic.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[3];
        this.tvPosition.setTag(null);
        this.tvAbstract = (android.widget.TextView) bindings[4];
        this.tvAbstract.setTag(null);
        setRootTag(root);
        // Starts with 0x2, so the first pass fills the views even before setNews runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only variable id accepted here; any other id returns false.
        if (com.talvenex.tong.BR.item == variableId) {
            // A non-null value that is not a NewsBean makes this cast throw ClassCastException.
            setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            // OR keeps any pending 0x2; notifyPropertyChanged then tells observers of BR.item that
            // the value changed.
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies, then clears, under the lock; a setNews during the pass sets a new bit and
            // causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String newsAPicMiddle = null;
        java.lang.String newsSYSTOPIC = null;
        // Reading mNews once keeps the null check and all four getters on the same bean, even if
        // setNews runs meanwhile.
        com.talvenex.tong.bean.NewsBean news = mNews;
        java.lang.String newsAAbstract = null;
        java.lang.String newsPisition = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When news is null, the four locals keep their null starting values.
                if (news != null) {
                    // read news.a_picMiddle
                    newsAPicMiddle = news.getA_picMiddle();
                    // read news.sYS_TOPIC
                    newsSYSTOPIC = news.getsYS_TOPIC();
                    // read news.a_abstract
                    newsAAbstract = news.getA_abstract();
                    // read news.pisition
                    newsPisition = news.getPisition();
                }
        }
        // Same 0x3 test as above: flags of 0x1 or 0x2 update all four views together, and no view
        // is ever updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.ivPicture, newsAPicMiddle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, newsSYSTOPIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, newsPisition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbstract, newsAAbstract);
        }
    }
    // bit 0x1: news changed, bit 0x2: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
