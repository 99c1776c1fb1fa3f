/*
 * Binds a layout that has no data variables. mapBindings fills four slots: the root LinearLayout
 * (slot 0), a plain View (slot 1), the refresh view (slot 2) and the RecyclerView (slot 3). All
 * four go to the superclass constructor. The flags only mark that a binding pass is pending, and
 * executeBindings clears them without touching any view.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public class NewsScrollFragmentBindingImpl extends NewsScrollFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view, 1);
        viewsWithIds.put(R.id.refreshView, 2);
        viewsWithIds.put(R.id.recycler, 3);
    }

    public NewsScrollFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private NewsScrollFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (RecyclerView)bindings[3], (CustomRefreshView)bindings[2], (View)bindings[1]);
        this.dirtyFlags = -1L;
        // container is the superclass field filled from slot 0, so it can be used here as soon as
        // super returns.
        this.container.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // A value of 1 makes hasPendingBindings return true until executeBindings resets the
            // flags to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled while storing nothing.
        return true;
    }
}
