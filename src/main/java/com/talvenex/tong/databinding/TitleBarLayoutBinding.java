/*
 * Concrete binding that maps a TitleBar and a FrameLayout by id and hands them to
 * BaseTitleBarLayoutBinding, whose parameter order puts the FrameLayout first. It binds no
 * variables, and executeBindings only clears the dirty flag that invalidateAll sets.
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

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public class TitleBarLayoutBinding extends BaseTitleBarLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleBar takes slot 1 and fl takes slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.fl, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TitleBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes before slot 1 here, matching the base constructor's
        // FrameLayout-then-TitleBar order.
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (TitleBar)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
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

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it.
        return true;
    }
}
