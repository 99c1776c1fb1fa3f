/*
 * Concrete binding that collects four views of its layout by id and passes them to
 * LayoutHeaderChannelBinding. Construction maps the views, tags the root with this binding and
 * schedules a first rebind. That rebind only clears the dirty flag, because executeBindings writes
 * to no view.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.youth.banner.Banner;

/**
 * Binding without variables. It hands four views to LayoutHeaderChannelBinding and tracks one dirty
 * bit.
 */
public class LayoutHeaderChannelBindingImpl extends LayoutHeaderChannelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings; slot 0 is left for the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.banner2, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, so every bit reads dirty until invalidateAll in the constructor sets the flag
     * to 1.
     */
    private long dirtyFlags = -1L;

    public LayoutHeaderChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots: the root at 0 plus the four ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LayoutHeaderChannelBinding's parameter order, which reads slots 2, 3, 4, 1.
        super(bindingComponent, root, 0, (Banner)bindings[2], (Banner)bindings[3], (View)bindings[4], (View)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding on
        // the root view so it can be found again from the view.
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings through the base class after the flag is set under the lock.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }
}
