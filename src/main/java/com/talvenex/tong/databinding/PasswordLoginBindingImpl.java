/*
 * Wires a password login layout so that the click handler stored through setClickHandler, or
 * through setVariable with BR.clickHandler, is attached to every clickable view at the next
 * binding pass. mapBindings fills a 25-slot array from the layout's binding tags and from
 * sViewsWithIds, and the private constructor hands those views to the base class by position.
 * mDirtyFlags records a pending change, and executeBindings takes and clears it under the object
 * lock before assigning listeners. The static block must fill sViewsWithIds before any instance is
 * built, which class initialisation guarantees.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one click handler (variable id BR.clickHandler) to thirteen views of the login layout. Every one of them
 * gets the same listener instance.
 */
public class PasswordLoginBindingImpl extends PasswordLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left unassigned here and filled by the static block at the end of the class, which runs once
     * before the first constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1: click handler changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root and tagged views occupy the low indices, and slots 14 to 24 come from
        // the id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must name the view at that slot of the mapped array, and the argument
        // order must match PasswordLoginBinding's constructor. Swapping two indices gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[6], (CheckBox) bindings[24], (EditText) bindings[21], (EditText) bindings[18], (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[4], (ImageView) bindings[10], (View) bindings[19], (View) bindings[22], (LinearLayout) bindings[23], (LinearLayout) bindings[3], (LinearLayout) bindings[20], (LinearLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[13]);
        // Clears the tag each bound view carried from the layout, so the views' tag slots are free
        // once mapping is done.
        this.tvLoginTitle.setTag((Object) null);
        this.ivClearPhone.setTag((Object) null);
        this.ivClearPassword.setTag((Object) null);
        this.ivLogo.setTag((Object) null);
        this.ivWechat.setTag((Object) null);
        this.ivQq.setTag((Object) null);
        this.layoutQq.setTag((Object) null);
        // Slot 0 is always the layout root, a ConstraintLayout.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.tvRegister.setTag((Object) null);
        this.tvAgreement.setTag((Object) null);
        this.tvPrivacy.setTag((Object) null);
        this.tvCountryCode.setTag((Object) null);
        this.tvHint.setTag((Object) null);
        this.tvTip.setTag((Object) null);
        setRootTag(root);
        // Sets bit 2, so the first pass assigns the handler, or null when none has been set, to
        // all the views.
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Stored before the lock, and only the dirty bit is guarded, so a bind already running may
        // see either the old or the new handler.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // BR.clickHandler is the clickHandler variable id, the same id setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.clickHandler);
        // Listeners change only when executeBindings runs, not inside this setter.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // A setClickHandler during binding re-sets bit 1 under the same lock, so that change
            // gets its own pass.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Either bit (1 after a new handler, 2 after invalidateAll) passes mask 3. A null handler
        // is assigned as well, which replaces the previous listener on each view with null.
        if ((dirtyFlags & 3L) != 0) {
            this.tvLoginTitle.setOnClickListener(clickHandler);
            this.ivClearPhone.setOnClickListener(clickHandler);
            this.ivClearPassword.setOnClickListener(clickHandler);
            this.ivLogo.setOnClickListener(clickHandler);
            this.ivWechat.setOnClickListener(clickHandler);
            this.ivQq.setOnClickListener(clickHandler);
            this.layoutQq.setOnClickListener(clickHandler);
            this.tvRegister.setOnClickListener(clickHandler);
            this.tvAgreement.setOnClickListener(clickHandler);
            this.tvPrivacy.setOnClickListener(clickHandler);
            this.tvCountryCode.setOnClickListener(clickHandler);
            this.tvHint.setOnClickListener(clickHandler);
            this.tvTip.setOnClickListener(clickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the super call passed 0), so this can never request a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.clickHandler return false and leave the current handler in place.
        if (com.talvenex.tong.BR.clickHandler != variableId) {
            return false;
        }
        // Anything that is not a View.OnClickListener makes the cast throw ClassCastException.
        setClickHandler((View.OnClickListener) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, including the initial state before the first
            // pass.
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // Maps each view id to its slot in the mapBindings array; these views have no binding
        // expression but are still reached through fields by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tvTag takes slot 14, right after the last tagged slot, and the ids continue in sequence
        // up to cbCheck at 24.
        sparseIntArray.put(R.id.tvTag, 14);
        sViewsWithIds.put(R.id.ivLogo, 15);
        sViewsWithIds.put(R.id.llPhone, 16);
        sViewsWithIds.put(R.id.tvAreaCode, 17);
        sViewsWithIds.put(R.id.etPhone, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.llPassword, 20);
        sViewsWithIds.put(R.id.etPassword, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.linearll1, 23);
        sViewsWithIds.put(R.id.cbCheck, 24);
    }
}
