/*
 * Fills a horizontal news child item from one NewsBean: a big picture, an abstract, a combined
 * source-and-time string and a title string. setNews stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears mDirtyFlags under the object lock, reads
 * the four values, and writes them to the views. Access to mDirtyFlags is synchronized on this
 * throughout.
 */
package com.talvenex.tong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemChinaNewsHChildBindingImpl extends ItemChinaNewsHChildBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The share icon has only an id, so this entry places it at slot 5 for the superclass.
        sViewsWithIds.put(R.id.ivShare, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemChinaNewsHChildBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root FrameLayout at 0, the bound views at 1 to 4, and the share icon at
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChinaNewsHChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed to the superclass is picture (1), share icon (5), then texts at 3, 4
        // and 2. Each field name below refers to whichever slot the superclass assigned to it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.pictureOne.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes all four views, even before a news item is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together makes a setNews that arrives during this pass
            // raise a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsA_picBig = null;
        android.text.SpannableStringBuilder newsShowTitleString = null;
        com.talvenex.tong.bean.NewsBean newsJavaLangObjectNull = null;
        java.lang.String newsA_abstract = null;
        java.lang.String newsSourceTime = null;

        newsJavaLangObjectNull = news;
        // Runs on bit 0x1 (new item) or 0x2 (full rebind). With a null item, all four values stay
        // null and are passed to the setters as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (newsJavaLangObjectNull != null) {
                // read news.a_picBig
                newsA_picBig = newsJavaLangObjectNull.getA_picBig();
                // read news.a_abstract
                newsA_abstract = newsJavaLangObjectNull.getA_abstract();
                // read news.sourceTime()
                newsSourceTime = newsJavaLangObjectNull.sourceTime();
                // read news.showTitleString()
                newsShowTitleString = newsJavaLangObjectNull.showTitleString();
            }
        }
        // titleText receives the abstract and timeText receives the title string, as these calls
        // decide regardless of the view names.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.pictureOne, newsA_picBig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsA_abstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, newsSourceTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsShowTitleString);
        }
    }
    @Override
    public void setNews(@androidx.annotation.Nullable NewsBean News) {
        this.news = News;
        synchronized(this) {
            // Using OR leaves a pending 0x2 from invalidateAll in place until the next pass clears
            // both bits.
            mDirtyFlags |= 0x1L;
        }
        // BR.item is the BR id of the bound variable
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards other bits, since 0x2 alone already makes every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.item is accepted; other ids return false. A value for id BR.item that is not a NewsBean
        // throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
                setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so a field change never
        // triggers a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
