/*
 * Binds a search screen layout with a title bar, a search field, back, clear and search controls,
 * and a content area holding a tag list, a pager, a refresh view and a results list. None of these
 * views has a binding expression. The public constructor gathers them with mapBindings into an
 * eleven-slot array. The private constructor passes them to the base class, keeps the root and
 * queues a first pass. Since nothing is bound, executeBindings only clears the dirty flag, and
 * hasPendingBindings is true between invalidateAll and that pass.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public class CityImpressionBindingImpl extends CityImpressionBinding {

    /*不包含包含标签***/

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 are assigned here by view id. Slot 0 is the root, which the private
     * constructor takes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.clContent, 6);
        sViewsWithIds.put(R.id.tagRecycler, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.refreshView, 9);
        sViewsWithIds.put(R.id.searchRecycler, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only the value 1 is used once construction is done. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CityImpressionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the root at slot 0 plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flag under the lock, so
        // hasPendingBindings turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    private CityImpressionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 6 comes first. Each cast must match the view's class in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (CustomRefreshView) bindings[9]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (ViewPager2) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
