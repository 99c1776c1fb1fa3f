/*
 * Binds the mobile-auth dialog layout, whose root is a ConstraintLayout, by locating ten child
 * views and passing them to the parent binding, then tracking a single dirty flag. The public
 * constructor collects the views with mapBindings into an 11-slot array. The private one casts
 * them and hands them up, and invalidateAll then marks the binding dirty and asks for a rebind.
 * With no variables or observed fields, executeBindings only clears the flag and writes nothing to
 * the views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogMobileAuthBindingImpl extends DialogMobileAuthBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout, which is
     * why the array has 11 slots for ten ids.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.talvenex.tong.R.id.tvClose, 1);
        viewIdMap.put(com.talvenex.tong.R.id.tvTitle, 2);
        viewIdMap.put(com.talvenex.tong.R.id.tvInfo, 3);
        viewIdMap.put(com.talvenex.tong.R.id.llMobile, 4);
        viewIdMap.put(com.talvenex.tong.R.id.etPhone, 5);
        viewIdMap.put(com.talvenex.tong.R.id.tvAreaCode, 6);
        viewIdMap.put(com.talvenex.tong.R.id.llSmsCode, 7);
        viewIdMap.put(com.talvenex.tong.R.id.etSms, 8);
        viewIdMap.put(com.talvenex.tong.R.id.tvGetSms, 9);
        viewIdMap.put(com.talvenex.tong.R.id.btnConfirm, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Guarded by synchronized (this) so that a rebind and a call to invalidateAll from another
     * thread see one value; any nonzero value means bindings are pending.
     */
    private long dirtyFlags;

    public DialogMobileAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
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

    /**
     * Accepts any variable id and ignores the value, since this binding holds no variables;
     * returning true reports the id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogMobileAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from viewIdMap: slot 10 is btnConfirm as a Button, and slot 5 is
        // etPhone as an EditText. Arguments are positional, so their order must match the
        // superclass constructor.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[10], (android.widget.EditText) bindings[5], (android.widget.EditText) bindings[8], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        // Starts nonzero so the binding counts as pending before invalidateAll runs; invalidateAll
        // then sets it to 1.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
