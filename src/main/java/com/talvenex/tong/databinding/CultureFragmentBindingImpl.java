/*
 * Concrete binding for a layout whose FrameLayout root holds a LinearLayout, a TabLayout, a
 * CustomRefreshView and a ViewPager2. The public constructor collects these views into a five-slot
 * array; the private one passes slots 1 to 4 up and keeps slot 0 as the root. One flag word
 * records a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.google.android.material.tabs.TabLayout;

public class CultureFragmentBindingImpl extends CultureFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        // Index 0 is kept for the root, so the ids start at 1. The array size 5 given to
        // mapBindings must stay one above the highest index here.
        viewIdMap.put(R.id.llView, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.refreshView, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }

    /**
     * Starts at -1 so that all bits read dirty until the constructor's invalidateAll sets the word
     * to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public CultureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private CultureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than index order, which is
        // why slot 3 is passed before slot 2.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (CustomRefreshView) bindings[3],
                (TabLayout) bindings[2],
                (ViewPager2) bindings[4]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every read and write of dirtyFlags is synchronized on this binding, so this reset and
        // the set in invalidateAll cannot interleave.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object field, int fieldIndex) {
        // Zero observed fields were declared to the base class, so no change notice ever triggers
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
