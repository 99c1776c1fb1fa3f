/*
 * Binds the person screen layout, whose root is a CustomRefreshView, by attaching one
 * View.OnClickListener to its clickable views once the listener is set. mapBindings builds a
 * 33-slot array. The low slots come from binding tags, and slots 19 to 32 come from the ids
 * registered in the static block. Those views are only exposed as fields. setClickListener and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings then takes and
 * clears the bits under the object lock before assigning the listener.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one click listener (variable id BR.clickListener) to eighteen views. All of them share the same instance,
 * so the listener has to tell them apart by the clicked view.
 */
public class PersonFragmentBindingImpl extends PersonFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at the end of the class, which runs before any constructor can
     * pass it to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1: click listener changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PersonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 = 19 tagged slots (0 to 18) plus 14 id-mapped slots (19 to 32).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private PersonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CustomRefreshView root, so this class keeps no separate root field. Each
        // index must match the argument position in PersonFragmentBinding's constructor, or the
        // cast fails or a field holds the wrong view.
        super(bindingComponent, root, 0, (CardView) bindings[20], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[30], (ImageView) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[14], (RecyclerView) bindings[21], (CustomRefreshView) bindings[0], (SwitchButton) bindings[32], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[31], (TextView) bindings[25], (TextView) bindings[28], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[27], (TextView) bindings[13], (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[12]);
        // Removes the layout-supplied tag from each view that gets a listener, freeing the tag
        // slot once mapping is done; the id-mapped views are left alone.
        this.constraintLayout.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.linearLayout.setTag((Object) null);
        this.linearLayout2.setTag((Object) null);
        this.refreshView.setTag((Object) null);
        this.textView1.setTag((Object) null);
        this.textView2.setTag((Object) null);
        this.textView3.setTag((Object) null);
        this.textView4.setTag((Object) null);
        this.textView5.setTag((Object) null);
        this.textView9.setTag((Object) null);
        this.textView10.setTag((Object) null);
        this.textView11.setTag((Object) null);
        this.textView12.setTag((Object) null);
        this.textView14.setTag((Object) null);
        this.textView16.setTag((Object) null);
        this.textView21.setTag((Object) null);
        this.textView22.setTag((Object) null);
        this.textView23.setTag((Object) null);
        setRootTag(root);
        // Mask value 2 forces the first pass, so all listed views get the current listener, which
        // is null until one is set.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only the flag update is under the lock; the listener field itself is a plain write.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // BR.clickListener is the clickListener variable id, matching setVariable.
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        // Schedules executeBindings instead of assigning listeners immediately, so views keep the
        // old listener until that pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // setClickListener uses the same lock, so a call made during binding sets bit 1 again
            // and gets a later pass.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // After setClickListener the flags are 1 (1 & 3 = 1), and after invalidateAll they are 2
        // (2 & 3 = 2), so both paths reassign every listener.
        if ((dirtyFlags & 3) != 0) {
            // Slot 1 ConstraintLayout; passing a null listener here and below replaces any earlier
            // listener on these views with null.
            this.constraintLayout.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
            this.linearLayout.setOnClickListener(clickListener);
            this.linearLayout2.setOnClickListener(clickListener);
            this.textView1.setOnClickListener(clickListener);
            this.textView2.setOnClickListener(clickListener);
            this.textView3.setOnClickListener(clickListener);
            this.textView4.setOnClickListener(clickListener);
            this.textView5.setOnClickListener(clickListener);
            this.textView9.setOnClickListener(clickListener);
            this.textView10.setOnClickListener(clickListener);
            this.textView11.setOnClickListener(clickListener);
            this.textView12.setOnClickListener(clickListener);
            this.textView14.setOnClickListener(clickListener);
            this.textView16.setOnClickListener(clickListener);
            this.textView21.setOnClickListener(clickListener);
            this.textView22.setOnClickListener(clickListener);
            this.textView23.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields, so no field ever reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, leaving the listener unchanged.
        if (com.talvenex.tong.BR.clickListener != variableId) {
            return false;
        }
        // A value that is not a View.OnClickListener throws ClassCastException here.
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after each
            // setter or invalidateAll.
            return this.mDirtyFlags != 0;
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
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // ivTop takes slot 19, the first index after the 19 tagged slots, and the ids run in
        // sequence to switch_button at 32.
        sparseIntArray.put(R.id.ivTop, 19);
        sViewsWithIds.put(R.id.cardView, 20);
        sViewsWithIds.put(R.id.recycler, 21);
        sViewsWithIds.put(R.id.tvSignIn, 22);
        sViewsWithIds.put(R.id.tvScore, 23);
        sViewsWithIds.put(R.id.tvTag1, 24);
        sViewsWithIds.put(R.id.tvGetScore, 25);
        sViewsWithIds.put(R.id.tvTaskCenter, 26);
        sViewsWithIds.put(R.id.tvPointTag, 27);
        sViewsWithIds.put(R.id.tvGiftTag, 28);
        sViewsWithIds.put(R.id.tvTag2, 29);
        sViewsWithIds.put(R.id.ivNewVersion, 30);
        sViewsWithIds.put(R.id.tvFeedBack, 31);
        sViewsWithIds.put(R.id.switch_button, 32);
    }
}
