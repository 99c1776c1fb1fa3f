/*
 * Binds a screen layout that has a title bar, a search field, a clear icon, a refresh view and a
 * list, and no data variables. The constructor collects six views through mapBindings, keeps the
 * root LinearLayout itself and passes the other five to the superclass. The dirty flag only
 * records that a pass is pending, because executeBindings has nothing to copy into the views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public class CultureNewsActivityBindingImpl extends CultureNewsActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final LinearLayout container;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so
        // R.id.etSearch lands in slot 2 and is later cast to EditText.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.etSearch, 2);
        viewsWithIds.put(R.id.ivClear, 3);
        viewsWithIds.put(R.id.refreshView, 4);
        viewsWithIds.put(R.id.recycler, 5);
    }

    public CultureNewsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private CultureNewsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of the superclass constructor, not slot order,
        // so slots 2, 3, 5, 4 and 1 must stay paired with their casts.
        super(bindingComponent, root, 0, (EditText)bindings[2], (ImageView)bindings[3], (RecyclerView)bindings[5], (CustomRefreshView)bindings[4], (TitleBar)bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];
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
            // A value of 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled while storing nothing and requesting no rebind.
        return true;
    }
}
