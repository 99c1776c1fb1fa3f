/*
 * Binds layout dialog_share so that its seven text views receive whatever listener
 * setClickListener holds. setClickListener, also reached through setVariable, stores the listener,
 * sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock, then reassigns the listener on every option if either bit was set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Sets one click listener on the seven share options. Slot 0 is the root LinearLayout and slots 1
 * to 7 are the text views.
 */
public class DialogShareBindingImpl extends DialogShareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's final invalidateAll replaces it with 0x2
     * before any pass.
     */
    private long dirtyFlags = -1L;
    public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven option views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Mapping tags are cleared from the root and from each option before the root is tagged
        // with this binding.
        this.rootLayout.setTag(null);
        this.wechatText.setTag(null);
        this.momentsText.setTag(null);
        this.qqText.setTag(null);
        this.qzoneText.setTag(null);
        this.weiboText.setTag(null);
        this.copyLinkText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Returning inside the block still releases the monitor on exit.
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; the 0x3 mask covers it and the listener bit 0x1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.clickListener is accepted; any other id returns false.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is set before the dirty bit, so a pass triggered by this bit reads the new
        // listener; ORing keeps a pending 0x2.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken as a snapshot; a setter that runs after the clear sets its bit again
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so all seven views get the same listener even if it is replaced
        // during the pass.
        View.OnClickListener clickListener = this.clickListener;

        // A null listener removes the click listeners from all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.wechatText.setOnClickListener(clickListener);
            this.momentsText.setOnClickListener(clickListener);
            this.qqText.setOnClickListener(clickListener);
            this.qzoneText.setOnClickListener(clickListener);
            this.weiboText.setOnClickListener(clickListener);
            this.copyLinkText.setOnClickListener(clickListener);
            this.cancelText.setOnClickListener(clickListener);
        }
    }
}
