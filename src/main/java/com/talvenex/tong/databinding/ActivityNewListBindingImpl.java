/*
 * Binds a screen layout that has a title, left and right images, a tab strip and a pager, and puts
 * one click listener on the title text and on both images. The public constructor collects the
 * views through mapBindings and passes them to the private constructor. That constructor clears
 * the lookup tags and calls invalidateAll to queue a first pass. setClickListener and setVariable
 * store the listener, mark it dirty and request a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock and applies the listener to the three views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityNewListBindingImpl extends ActivityNewListBinding {

    /*不包含包含标签***/

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the mapBindings
     * array: the view pager, tab row and tab layout take slots 4 to 6. Slots 0 to 3 hold the root
     * and the three clickable views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.llTab, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means a full rebind. The starting value of -1
     * lasts only until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // pass sets a bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The 0x3 mask accepts either the listener bit or the full-rebind bit. The same listener
        // goes to all three views, and a null listener is applied too, which clears any earlier
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageLeft.setOnClickListener(clickListener);
            this.imageRight.setOnClickListener(clickListener);
            this.textTitle.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is handled. Any other id returns false, telling the caller
        // that this layout has no such variable.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it is enough, because 0x2 alone passes the 0x3 mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    private ActivityNewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (TabLayout) bindings[6]
                , (TextView) bindings[1]
                , (ViewPager2) bindings[4]
        );
        // The tags served only as lookup keys for mapBindings, so they are reset to null once the
        // views are held in fields.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
