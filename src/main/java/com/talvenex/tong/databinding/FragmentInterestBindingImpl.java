/*
 * Connects the interest-fragment layout to typed fields: a tab layout, a search icon and a view
 * pager under a ConstraintLayout root. The layout has no variables or expressions. The constructor
 * maps the views into four slots, clears the root tag and calls invalidateAll. executeBindings
 * only clears dirtyFlags, so hasPendingBindings is true from construction until the first pass.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentInterestBindingImpl extends FragmentInterestBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 come from these ids and slot 0 is the root, giving the array size of 4 used
     * below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put( R.id.tabLayout, 1 );
        viewIds.put( R.id.ivSearch, 2 );
        viewIds.put( R.id.viewPager2, 3 );
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 4, includes, viewIds ) );
    }

    private FragmentInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array slots are reordered to match the superclass parameter order: icon, then tabs, then
        // pager.
        super( bindingComponent, view, 0, (ImageView) objArr[2], (TabLayout) objArr[1], (ViewPager) objArr[3] );
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag( null );
        setRootTag( view );
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to update, and clearing the flag makes hasPendingBindings return
            // false.
            this.dirtyFlags = 0;
        }
    }
}
