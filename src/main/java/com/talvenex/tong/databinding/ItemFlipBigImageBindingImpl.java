/*
 * Binds a flip card built from three included child layouts: one big-image child and two
 * text-image children, nested inside the constraint layout at slot 1 of the root flip layout. The
 * card's click listener is set on each child's root view, and the first three entries of the news
 * list are handed to the children in order. Its own dirty bits are applied first; then each
 * child's bindings are executed so the news just set is drawn in the same pass. Lifecycle owner,
 * invalidation and pending-bind checks are forwarded to all three children.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.widget.flip.FlipSampleLayout;

import java.util.List;

public class ItemFlipBigImageBindingImpl extends ItemFlipBigImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is placed inside the view at slot 1; its three layouts fill slots 2 to 4,
        // with the text-image layout used twice.
        sIncludes.setIncludes(1
                , new String[] {"item_flip_child_big_image", "item_flip_child_text_image", "item_flip_child_text_image"}
                , new int[] {2, 3, 4}
                , new int[] {R.layout.item_flip_child_big_image,
                        R.layout.item_flip_child_text_image,
                        R.layout.item_flip_child_text_image});
        sViewsWithIds = null;
    }
    @NonNull
    private final FlipSampleLayout flipSampleLayout;
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1-0x4: included bindings changed, 0x8: clickListener, 0x10: newsList, 0x20: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemFlipBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFlipBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which onFieldChange addresses by index 0
        // to 2.
        super(bindingComponent, root, 3
                , (com.talvenex.tong.databinding.FlipChildBigImageItemBinding) bindings[2]
                , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[3]
                , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[4]
        );
        this.flipSampleLayout = (FlipSampleLayout) bindings[0];
        this.flipSampleLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Ties each child binding to this one as its containing binding.
        setContainedBinding(this.bigImageView);
        setContainedBinding(this.firstItemView);
        setContainedBinding(this.secondItemView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The children do not get the owner from the superclass call, so it is passed to each one
        // explicitly.
        bigImageView.setLifecycleOwner(owner);
        firstItemView.setLifecycleOwner(owner);
        secondItemView.setLifecycleOwner(owner);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setNewsList(@Nullable List<NewsBean> newsList) {
        this.newsList = newsList;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.newsList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change with field id 0 in a child sets that child's own bit, 0x1, 0x2 or 0x4; any
        // other field id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeFirstItemView((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
        case 1 :
            return onChangeSecondItemView((com.talvenex.tong.databinding.FlipChildBigImageItemBinding) object, fieldId);
        case 2 :
            return onChangeThirdItemView((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItemView(com.talvenex.tong.databinding.FlipChildTextImageBinding FirstItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItemView(com.talvenex.tong.databinding.FlipChildBigImageItemBinding SecondItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItemView(com.talvenex.tong.databinding.FlipChildTextImageBinding ThirdItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        List<NewsBean> newsList = this.newsList;
        // 0x28 is the listener bit plus the full-rebind bit, and 0x30 is the list bit plus the
        // full-rebind bit, so each setter only touches its own group unless a full rebind is
        // pending. Bits 0x1 to 0x4 fall outside both masks, so a child change alone only leads to
        // the executeBindingsOn calls below.
        long clickListenerDirty = dirtyFlags & 0x28L;
        long newsListDirty = dirtyFlags & 0x30L;
        NewsBean boundStoreNewsListIndex0Cache = null;
        NewsBean boundStoreNewsListIndex1Cache;
        NewsBean boundStoreNewsListIndex2Cache;
        // A non-null list with fewer than three items sets null news on the missing children.
        // A null list sets null news on all three children.
        if (newsListDirty != 0 && newsList != null) {
            // Example: a two-item list gives index 0 and 1 their news and index 2 null, so the
            // second text-image child gets null news.
            boundStoreNewsListIndex0Cache = newsList.size() > 0 ? newsList.get(0) : null;
            boundStoreNewsListIndex1Cache = newsList.size() > 1 ? newsList.get(1) : null;
            boundStoreNewsListIndex2Cache = newsList.size() > 2 ? newsList.get(2) : null;
        }
        else {
            boundStoreNewsListIndex2Cache = null;
            boundStoreNewsListIndex1Cache = null;
        }
        if (clickListenerDirty != 0) {
            // The same listener goes on all three roots, so a handler has to tell them apart by
            // the view it receives.
            this.bigImageView.getRoot().setOnClickListener(clickListener);
            this.firstItemView.getRoot().setOnClickListener(clickListener);
            this.secondItemView.getRoot().setOnClickListener(clickListener);
        }
        if (newsListDirty != 0) {
            // Index 0 goes to the big-image child, and indices 1 and 2 go to the two text-image
            // children.
            this.bigImageView.setNews(boundStoreNewsListIndex0Cache);
            this.firstItemView.setNews(boundStoreNewsListIndex1Cache);
            this.secondItemView.setNews(boundStoreNewsListIndex2Cache);
        }
        // Runs unconditionally, so pending changes inside a child are flushed even when none of
        // this binding's own bits were set.
        executeBindingsOn(bigImageView);
        executeBindingsOn(firstItemView);
        executeBindingsOn(secondItemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.talvenex.tong.BR.newsList == variableId) {
            setNewsList((List<NewsBean>) variable);
        }
        else {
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
        // The card counts as pending while any child still has work, not only when its own bits
        // are set.
        if (bigImageView.hasPendingBindings()) {
            return true;
        }
        if (firstItemView.hasPendingBindings()) {
            return true;
        }
        if (secondItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their views are fully rebound alongside this one.
        bigImageView.invalidateAll();
        firstItemView.invalidateAll();
        secondItemView.invalidateAll();
        requestRebind();
    }

}
