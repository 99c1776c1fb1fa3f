/*
 * Concrete data binding for the news-channel fragment layout, which has no variables. The
 * constructor has mapBindings collect four views: the root at index 0, plus the refresh view,
 * recycler and title bar at the indices given in sViewsWithIds. It passes them to the superclass
 * and asks for a first rebind. Binding work is only bookkeeping on dirtyFlags: invalidateAll sets
 * it to 1, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0,
 * each under the object's lock.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public class FragmentNewsChannelBindingImpl extends FragmentNewsChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 1);
        sViewsWithIds.put(R.id.newsRecycler, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
    }

    public FragmentNewsChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNewsChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (CustomRefreshView) bindings[1], (TitleBar) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
