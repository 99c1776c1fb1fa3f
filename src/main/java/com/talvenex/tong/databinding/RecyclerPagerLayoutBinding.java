/*
 * Concrete binding that maps three views of its layout by id. It passes them to
 * BaseRecyclerPagerLayoutBinding in the order LinearLayout, RecyclerView, ViewPager. It holds no
 * variables. Its dirty flag is set to 1 by invalidateAll and cleared by executeBindings, which
 * writes nothing to the views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.R;

public class RecyclerPagerLayoutBinding extends BaseRecyclerPagerLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array that mapBindings returns; slot 0 is taken by the root
        // FrameLayout.
        sViewsWithIds.put(R.id.llView, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
    }
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerPagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: the root at 0, and llView, recycler and viewPager2 at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (RecyclerView)bindings[2], (ViewPager)bindings[3]);
        // After the root is taken, its tag is cleared and setRootTag stores this binding on the
        // view; invalidateAll then schedules the first rebind.
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
