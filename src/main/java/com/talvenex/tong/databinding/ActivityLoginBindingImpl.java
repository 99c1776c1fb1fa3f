/*
 * Binds the login screen's layout by mapping 23 view slots once and then routing one
 * click-listener variable to twelve clickable views. setClickListener and invalidateAll set dirty
 * bits under the instance lock and request a rebind. executeBindings later takes and clears those
 * bits, and if either bit is set it gives the current listener to every one of those views. No
 * observable fields are tracked, so only these two calls lead to rebinding.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up by resource id go into slots 13 through 22. Slots 0 to 12 are left for
        // the root and the other views the constructor reads by index, which is why mapBindings is
        // sized 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 13);
        sViewsWithIds.put(R.id.tvTag, 14);
        sViewsWithIds.put(R.id.llPhone, 15);
        sViewsWithIds.put(R.id.tvAreaCode, 16);
        sViewsWithIds.put(R.id.etPhone, 17);
        sViewsWithIds.put(R.id.llSmsCode, 18);
        sViewsWithIds.put(R.id.etSmsCode, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.linearll1, 21);
        sViewsWithIds.put(R.id.checkbox, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the root into a 23-element array, then hands it to the private constructor, which
     * unpacks it by slot.
     */
    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener) {

        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 records a listener change. It is ORed in, so an already pending full rebind
            // (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // BR.clickListener is the same id that setVariable accepts for clickListener.
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 covers a listener change (0x1) and a full invalidation (0x2). For example,
        // right after construction the flags are 0x2, so whatever listener is current is applied
        // to all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
            this.ivQq.setOnClickListener(clickListener);
            this.ivWeibo.setOnClickListener(clickListener);
            this.ivClear.setOnClickListener(clickListener);
            this.llCode.setOnClickListener(clickListener);
            this.tvLogin.setOnClickListener(clickListener);
            this.tvForgetPassword.setOnClickListener(clickListener);
            this.tvRegisterNow.setOnClickListener(clickListener);
            this.tvProtocol.setOnClickListener(clickListener);
            this.tvSubmit.setOnClickListener(clickListener);
            this.tvHint.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.clickListener returns false, which tells the caller the variable
        // does not belong to this layout.
        if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already forces every binding
                // and a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The casts must follow the parent constructor's parameter order, and each index is the
        // slot mapBindings filled. For example, slot 22 is the checkbox and slot 17 the phone
        // field, per the id table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.tvTitle.setTag(null);
        this.ivClose.setTag(null);
        this.ivQq.setTag(null);
        this.ivWeibo.setTag(null);
        this.ivClear.setTag(null);
        this.llCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvRegisterNow.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvHint.setTag(null);
        // These steps come last because the fields must be assigned first. setRootTag links this
        // binding to the root view, and invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
