/*
 * Binds one NewsBean to a flip-page item that shows a source time, a formatted title and a
 * RecyclerView of images, and resizes the root layout for the bean. setNews sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the flags and clears them under the
 * instance lock. Values taken from the bean are applied when either bit is set. The two-line limit
 * on one text view does not depend on the bean and is applied only on a full rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemFlipChildMulImageBindingImpl extends ItemFlipChildMulImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider view and the share ImageView are found by id and placed in slots 4 and 5.
        // They are passed to the base constructor but get no data in this class.
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public ItemFlipChildMulImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 for the root, slots 1 to 3 for the bound views, and slots 4
        // and 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ItemFlipChildMulImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (View) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        imageList.setTag(null);
        titleText.setTag(null);
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is handled and any other id returns false. A value of another type
        // throws ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {

        this.news = news;
        synchronized (this) {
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
        java.lang.String newsTimeString = null;
        com.talvenex.tong.bean.NewsBean news = this.news;
        android.text.SpannableStringBuilder newsShowTitleString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null news both strings stay null, so both text views are cleared on the pass.
            if (news != null) {
                // read news.sourceTime()
                newsTimeString = news.sourceTime();
                // read news.showTitleString()
                newsShowTitleString = news.showTitleString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // resizeLayout and setRecyclerData receive the bean itself rather than derived values,
            // so with null news they are still called, with null.
            com.talvenex.tong.utils.ViewBindingAdapters.resizeLayout(this.mRoot, news);
            com.talvenex.tong.utils.ViewBindingAdapters.setRecyclerData(this.imageList, news);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsShowTitleString);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only under flag 0x2, which invalidateAll sets. A pass started by setNews alone
            // (flags 0x1) skips it, because the constant limit 2 never changes between passes.
            com.talvenex.tong.utils.ViewBindingAdapters.resizeMaxLines(this.timeText, 2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
