/*
 * Binds a NewsBean to a row with an avatar image and a topic text: the small picture is loaded
 * into avatar through ViewBindingAdapters.loadFullImage, and sYS_TOPIC goes into topicView.
 * setNews, also reached through setVariable with BR.item, stores the bean and marks bit 0x1, while
 * invalidateAll sets 0x2. executeBindings takes the bits under the lock and, if either is set,
 * writes both views, using nulls when there is no bean.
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

public class ItemTradeWorkerBindingImpl extends ItemTradeWorkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView topicView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTopic = null;
        java.lang.String etotalSmallPic = null;
        // One read of the field keeps both getters on the same bean during this pass.
        NewsBean news = this.news;

        // Mask 0x3 means bean changed or invalidate all. Example: a setNews after the first pass
        // leaves 0x1, and 0x1 & 0x3 = 1, so both values are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.a_picSmall
                    etotalSmallPic = news.getA_picSmall();
                    // read news.sYS_TOPIC
                    newsTopic = news.getsYS_TOPIC();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // avatar is the superclass field filled from bindings[1] in the constructor's super
            // call.
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.avatar, etotalSmallPic);
            TextViewBindingAdapter.setText(this.topicView, newsTopic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ItemTradeWorkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root LinearLayout, 1 for the avatar and 2 for the topic text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTradeWorkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.topicView = (TextView) bindings[2];
        this.topicView.setTag(null);
        setRootTag(root);
        // Begins with 0x2 so the first pass writes both views before any bean is given.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1, which is still covered because 0x2 passes the same
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a NewsBean throws
        // ClassCastException.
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
        // The bean is not observed (onFieldChange always returns false), so edits to it show only
        // after another setNews or invalidateAll.
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): news
//   flag 1 (0x2L): null
// end
