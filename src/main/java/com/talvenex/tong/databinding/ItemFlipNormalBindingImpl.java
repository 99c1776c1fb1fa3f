/*
 * Binds a layout made of a flip container view and a constraint layout that hosts four included
 * text-image child bindings, and spreads a news list and one click listener across those four
 * children. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, gives the first four list entries to the
 * children one each, sets the shared listener on each child root, and then runs the children's own
 * pending bindings. The children are registered as contained bindings and are also reached by
 * invalidateAll, hasPendingBindings and setLifecycleOwner, so this binding's pending state
 * includes theirs.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemFlipNormalBindingImpl extends ItemFlipNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized 6 to match the 6 slots passed to mapBindings. setIncludes(1, ...)
        // declares the four includes inside the view at slot 1 and puts their bindings in slots 2
        // to 5, which the constructor casts to the child binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"item_flip_child_text_image", "item_flip_child_text_image", "item_flip_child_text_image", "item_flip_child_text_image"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_flip_child_text_image, R.layout.item_flip_child_text_image,
                R.layout.item_flip_child_text_image, R.layout.item_flip_child_text_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talvenex.tong.widget.flip.FlipSampleLayout flipLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFlipNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 6-entry array laid out as sIncludes
        // declares. The private constructor reads that array only by those fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFlipNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, one for each child binding, and it matches
        // the localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[2]
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[3]
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[4]
            , (com.talvenex.tong.databinding.FlipChildTextImageBinding) bindings[5]
            );
        this.flipLayout = (com.talvenex.tong.widget.flip.FlipSampleLayout) bindings[0];
        // The binding tags used to locate views are cleared once each view has been captured.
        this.flipLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Linking each child to this binding means a child's rebind requests go through this
        // binding, and executeBindingsOn below runs them.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setRootTag(root);
        // This marks everything dirty, so the first executeBindings pushes the initial null list
        // and null listener down to all four children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies inside both masks used in executeBindings, 0x60 and 0x50. Setting
                // it alone therefore refreshes the news and the listeners on every child.
                mDirtyFlags = 0x40L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        // requestRebind schedules executeBindings; it does not apply values immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the child-change bits 0x1 to 0x8. Only
            // after that are the children asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.clickListener sets the listener and id BR.newsList the list. The element type of the list is not checked by
        // the cast.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            // A null listener is accepted, and the next rebind then clears the click listener on
            // all four child roots.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.talvenex.tong.BR.newsList == variableId) {
            setNewsList((java.util.List<com.talvenex.tong.bean.NewsBean>) variable);
        }
        else {
            variableSet = false;
        }
            // False means the id is not a variable of this layout.
            return variableSet;
    }

    /**
     * Views change only when executeBindings runs and finds bit 0x10 or 0x40 set.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }
    public void setNewsList(@Nullable java.util.List<com.talvenex.tong.bean.NewsBean> NewsList) {
        // The list reference is stored without copying, so later edits to its contents reach the
        // children only on a pass where 0x20 or 0x40 is set.
        this.newsList = NewsList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.newsList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 map to the four child bindings. Returning true marks the change as
        // needing a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChild0Changed((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
            case 1 :
                return onChild1Changed((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
            case 2 :
                return onChild2Changed((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
            case 3 :
                return onChild3Changed((com.talvenex.tong.databinding.FlipChildTextImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChild0Changed(com.talvenex.tong.databinding.FlipChildTextImageBinding Child0, int fieldId) {
        // Only fieldId 0, a change to the whole child object, sets bit 0x1; any other field id is
        // ignored. The other three handlers follow the same pattern with bits 0x2, 0x4 and 0x8.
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
    private boolean onChild1Changed(com.talvenex.tong.databinding.FlipChildTextImageBinding Child1, int fieldId) {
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
    private boolean onChild2Changed(com.talvenex.tong.databinding.FlipChildTextImageBinding Child2, int fieldId) {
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
    private boolean onChild3Changed(com.talvenex.tong.databinding.FlipChildTextImageBinding Child3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child so that observers inside them follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.util.List<com.talvenex.tong.bean.NewsBean> newsList = this.newsList;
        com.talvenex.tong.bean.NewsBean newsListGetImpl3Item = null;
        com.talvenex.tong.bean.NewsBean newsListGetImpl2Item = null;
        com.talvenex.tong.bean.NewsBean newsListGetImpl1Item = null;
        com.talvenex.tong.bean.NewsBean newsListGetImpl0Item = null;
        java.util.List<com.talvenex.tong.bean.NewsBean> newsListGetImpl = null;

        // 0x60 is the newsList bit 0x20 plus the invalidate bit 0x40.
        if ((dirtyFlags & 0x60L) != 0) {

            // read newsList != null
            boolean newsListJavaLangObjectNull = false;
            // read newsList
            newsListGetImpl = newsList;

            newsListJavaLangObjectNull = (newsListGetImpl) != (null);
            // A non-null list with fewer than four entries gives the missing items null news.
            if (newsListJavaLangObjectNull) {

                // Example: a two-entry list gives entries 0 and 1 to the first and second children
                // and null to the third and fourth. Entries past index 3 are never read, and a
                // null list leaves all four null.
                newsListGetImpl0Item = newsListGetImpl.size() > 0 ? newsListGetImpl.get(0) : null;
                newsListGetImpl1Item = newsListGetImpl.size() > 1 ? newsListGetImpl.get(1) : null;
                newsListGetImpl2Item = newsListGetImpl.size() > 2 ? newsListGetImpl.get(2) : null;
                newsListGetImpl3Item = newsListGetImpl.size() > 3 ? newsListGetImpl.get(3) : null;
            }
        }
        // 0x50 is the listener bit 0x10 plus 0x40. One listener instance serves all four roots, so
        // its handler tells them apart only by the View it receives.
        if ((dirtyFlags & 0x50L) != 0) {

                this.firstItem.getRoot().setOnClickListener(clickListener);
                this.fourthItem.getRoot().setOnClickListener(clickListener);
                this.secondItem.getRoot().setOnClickListener(clickListener);
                this.thirdItem.getRoot().setOnClickListener(clickListener);
        }
        // When only the listener changed, this block is skipped and the children keep their
        // current news, even though the locals above are still null.
        if ((dirtyFlags & 0x60L) != 0) {

                this.firstItem.setNews(newsListGetImpl0Item);
                this.fourthItem.setNews(newsListGetImpl3Item);
                this.secondItem.setNews(newsListGetImpl1Item);
                this.thirdItem.setNews(newsListGetImpl2Item);
        }
        // Each child's pending bindings run in this same pass, so the news set above reaches the
        // child views now.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): child0
        flag 1 (0x2L): child1
        flag 2 (0x4L): child2
        flag 3 (0x8L): child3
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): newsList
        flag 6 (0x40L): null
    flag mapping end*/
}
