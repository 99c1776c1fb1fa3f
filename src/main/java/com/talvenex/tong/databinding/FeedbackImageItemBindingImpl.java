/*
 * Data binding for a feedback image item whose layout holds a container plus the ivImage and
 * ivClose views, which are found by id and handed to the base class. The item variable carries a
 * String that setText stores. setText neither marks anything dirty nor requests a rebind, and
 * executeBindings only clears the flags, so no view takes a value from the text.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class FeedbackImageItemBindingImpl extends FeedbackImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout container;

    static {
        includes = null;
        // ivImage sits in binding slot 1 and ivClose in slot 2; the constructor passes them up in
        // the order close, then image.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivImage, 1);
        viewsWithIds.put(R.id.ivClose, 2);
    }

    public FeedbackImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container and 1 and 2 are the id-mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private FeedbackImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout)bindings[0];
        // Clears the root container's binding tag once mapping is done.
        this.container.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags so that hasPendingBindings
        // turns false.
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
            // 0x2 is the full-rebind bit; apart from the initial -1, no other code here sets a
            // bit.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item id carries a String here. Any other type fails in the cast.
        boolean variableSet = true;
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                // A value that is not a String throws in the cast; other ids return false.
                this.setText((String)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }
}
