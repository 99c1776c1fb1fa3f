/*
 * Coordinates three included child bindings, one image page and two text-image pages, inside a
 * FlipSampleLayout. It feeds each child one of the first three entries of a news list and gives
 * all of them one shared click listener. The setters set dirty bits 0x8 and 0x10, invalidateAll
 * sets 0x20, and changes that children report through onFieldChange set 0x1, 0x2 or 0x4.
 * executeBindings clears the bits under the instance lock and pushes news and the listener to the
 * children only when the matching bits are set. It then runs each child's own pending bindings.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemFlipImageBindingImpl extends ItemFlipImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Size 5 matches the mapBindings call below. The includes registered under slot 1, the
        // root layout, fill slots 2 to 4 with the child bindings that the constructor casts.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, 
            new String[] {"item_flip_child_image", "item_flip_child_text_image", "item_flip_child_text_image"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_flip_child_image, R.layout.item_flip_child_text_image, R.layout.item_flip_child_text_image});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talvenex.tong.widget.flip.FlipSampleLayout flipLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFlipImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ItemFlipImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of locally observed fields, one per included child, which is why
        // onFieldChange handles local ids 0 to 2.
        super(bindingComponent, root, 3
            , (com.talvenex.tong.databinding.FlipChildImageBinding) bindings[2]
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[3]
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[4]
            );
        this.flipLayout = (com.talvenex.tong.widget.flip.FlipSampleLayout) bindings[0];
        this.flipLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registering each child as contained makes a rebind requested by that child go to this
        // binding, whose executeBindings then runs the child through executeBindingsOn.
        setContainedBinding(this.flipFront);
        setContainedBinding(this.leftPage);
        setContainedBinding(this.rightPage);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and invalidates all three children, so the
        // first pass binds both the local values and every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        flipFront.invalidateAll();
        leftPage.invalidateAll();
        rightPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the local flags or in any one child is enough. The children are checked
        // in order, and the first with pending bindings returns true.
        if (flipFront.hasPendingBindings()) {
            return true;
        }
        if (leftPage.hasPendingBindings()) {
            return true;
        }
        if (rightPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clickListener is the click listener and 7 is the news list. The list cast is unchecked, so a wrong
        // element type fails only when the items are read.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.talvenex.tong.BR.newsList == variableId) {
            setNewsList((java.util.List<NewsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.onClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    /**
     * Only field id 0 sets bit 0x2 and returns true to report the change as handled; other ids
     * change nothing. No mask in executeBindings tests 0x2, so the bit only makes
     * hasPendingBindings report work until the next pass clears it.
     */
    private boolean onImageChildChanged(FlipChildImageBinding ImageChild, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLastChildChanged(FlipChildTextImageBinding LastChild, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstChildChanged(FlipChildTextImageBinding FirstChild, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 go to the first-text, image and last-text handlers, each casting
        // the changed object to its child binding type. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFirstChildChanged((FlipChildTextImageBinding) object, fieldId);
            case 1 :
                return onImageChildChanged((FlipChildImageBinding) object, fieldId);
            case 2 :
                return onLastChildChanged((FlipChildTextImageBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setNewsList(@Nullable java.util.List<NewsBean> NewsList) {
        this.newsList = NewsList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.newsList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flipFront.setLifecycleOwner(lifecycleOwner);
        leftPage.setLifecycleOwner(lifecycleOwner);
        rightPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.onClickListener;
        NewsBean newsList2 = null;
        java.util.List<NewsBean> newsList = this.newsList;
        NewsBean newsList1 = null;
        NewsBean newsList0 = null;

        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                // A non-null list with fewer than three items gives the missing children null
                // news. A null list gives every child null news.
                if (newsList != null) {
                    // read newsList[0]
                    newsList0 = newsList.size() > 0 ? newsList.get(0) : null;
                    // read newsList[1]
                    newsList1 = newsList.size() > 1 ? newsList.get(1) : null;
                    // read newsList[2]
                    newsList2 = newsList.size() > 2 ? newsList.get(2) : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs under mask 0x28, the clickListener bit 0x8 or the full-rebind bit 0x20, so a
            // new list alone (0x10) leaves the listeners as they are. A null listener is passed as
            // null to all three child roots.
            this.flipFront.getRoot().setOnClickListener(clickListener);
            this.leftPage.getRoot().setOnClickListener(clickListener);
            this.rightPage.getRoot().setOnClickListener(clickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs under mask 0x30, the newsList bit 0x10 or the full-rebind bit 0x20. For
            // example, after setNewsList alone the flags are 0x10, 0x10 & 0x30 is non-zero, and
            // entries 0, 1 and 2 go to the front, left and right pages.
            this.flipFront.setNews(newsList0);
            this.leftPage.setNews(newsList1);
            this.rightPage.setNews(newsList2);
        }
        // Each child's pending bindings are run on every pass, after its news was set above, so a
        // child whose news just changed shows it within this same pass.
        executeBindingsOn(flipFront);
        executeBindingsOn(leftPage);
        executeBindingsOn(rightPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstChild
        flag 1 (0x2L): imageChild
        flag 2 (0x4L): lastChild
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): newsList
        flag 5 (0x20L): null
    flag mapping end*/
}
