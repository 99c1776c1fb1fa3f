/*
 * Shows the link URL of an AppAuthBean in a list row that also holds the icCancelAuth view.
 * setAuthBean stores the bean, sets bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock and, when a bean change or a full rebind is pending, writes
 * linkUrl into the row's text view. No other bean field is bound.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.AppAuthBean;

public class ItemAuthInfoBindingImpl extends ItemAuthInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // icCancelAuth has no expression, so it is found by id in slot 2 and handed to the base
        // class.
        sViewsWithIds.put(R.id.icCancelAuth, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView linkUrlView;

    // 0x1: authBean changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemAuthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the link-URL text and 2 the cancel view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkUrlView = (TextView) bindings[1];
        this.linkUrlView.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to 0x2 so the first pass writes the text even before a bean is
        // set, which clears it to null.
        invalidateAll();
    }

    @Override
    public void setAuthBean(@Nullable AppAuthBean authBean) {
        this.authBean = authBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for the item property hear of the change, while the view update
        // itself waits for the scheduled executeBindings.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them under one lock means a setAuthBean that runs
            // afterwards keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String linkUrl = null;

        AppAuthBean authBean = this.authBean;
        long dirtyBind = dirtyFlags & 0x3L;
        // Reads linkUrl straight from the bean's field; with a null bean the text is set to null.
        if (dirtyBind != 0 && authBean != null) {
            linkUrl = authBean.linkUrl;
        }
        if (dirtyBind != 0) {
            TextViewBindingAdapter.setText(this.linkUrlView, linkUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // The value must be an AppAuthBean or the cast throws; other ids return false.
            setAuthBean((com.talvenex.tong.bean.AppAuthBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setAuthBean or invalidateAll until executeBindings has cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
