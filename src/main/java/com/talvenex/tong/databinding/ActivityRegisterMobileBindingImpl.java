/*
 * Connects the register-mobile layout to its views and gives one click listener to eleven of them.
 * The constructor collects the views into a 22-slot array, clears their tags and calls
 * invalidateAll. setClickListener sets bit 1 and requests a rebind. executeBindings, run later by
 * the library, snapshots and clears dirtyFlags and reassigns the listener when bit 1 or the
 * invalidate bit 2 is set. dirtyFlags is shared by these calls and guarded by this object's
 * monitor.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ActivityRegisterMobileBindingImpl extends ActivityRegisterMobileBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id in this table to its slot in the view array. Slots 0 to 11 hold the root
     * and the eleven views that get a listener.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.ivLogo, 12 );
        viewIds.put( R.id.tvTag, 13 );
        viewIds.put( R.id.llPhone, 14 );
        viewIds.put( R.id.tvAreaCode, 15 );
        viewIds.put( R.id.etPhone, 16 );
        viewIds.put( R.id.llSmsCode, 17 );
        viewIds.put( R.id.etSmsCode, 18 );
        viewIds.put( R.id.line2, 19 );
        viewIds.put( R.id.linearll1, 20 );
        viewIds.put( R.id.cbCheck, 21 );
    }
    /**
     * Bit 1 means the listener changed and bit 2 means everything is stale. The starting value of
     * -1 sets every bit, so the binding counts as pending even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityRegisterMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 is the slot count: indices 0 to 21, up to the highest viewIds entry.
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 22, includes, viewIds ) );
    }
    private ActivityRegisterMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super( bindingComponent, view, 0, (TextView) objArr[5], (CheckBox) objArr[21], (EditText) objArr[16], (EditText) objArr[18], (ImageView) objArr[1], (ImageView) objArr[12], (ImageView) objArr[9], (ImageView) objArr[8], (View) objArr[19], (LinearLayout) objArr[20], (LinearLayout) objArr[3], (LinearLayout) objArr[14], (LinearLayout) objArr[17], (TextView) objArr[15], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[13], (TextView) objArr[10], (TextView) objArr[11] );
        this.tvRegisterTitle.setTag( null );
        this.ivClearPhone.setTag( null );
        this.ivEye.setTag( null );
        this.ivBack.setTag( null );
        this.llCode.setTag( null );
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag( null );
        this.tvRegister.setTag( null );
        this.tvLogin.setTag( null );
        this.tvAgreement.setTag( null );
        this.tvPrivacy.setTag( null );
        this.tvError.setTag( null );
        this.tvHint.setTag( null );
        setRootTag( view );
        // Marks everything dirty so the first executeBindings pass runs the listener branch, even
        // while the listener is still null.
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing it in, which replaces any pending bits. Since 2 & 3 is
            // non-zero, the next pass reassigns all listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // com.talvenex.tong.databinding.ActivityRegisterMobileBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // listener.
        this.clickListener = onClickListener;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        // The same id setVariable accepts for the listener. Observers of that property are
        // notified.
        notifyPropertyChanged( com.talvenex.tong.BR.clickListener );
        super.requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the clickListener id is handled. Any other id returns false and changes nothing.
        if (com.talvenex.tong.BR.clickListener != i) {
            return false;
        }
        setClickListener( (View.OnClickListener) obj );
        return true;
    }
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            // The flags are snapshot and cleared under the lock. A setClickListener that lands
            // during this pass sets its bit again and is picked up by the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: after setClickListener alone j is 1, and after invalidateAll j is 2. Both give
        // a non-zero result with mask 3, while j of 0 skips the assignments.
        if ((j & 3L) != 0) {
            this.tvRegisterTitle.setOnClickListener( onClickListener );
            this.ivClearPhone.setOnClickListener( onClickListener );
            this.ivEye.setOnClickListener( onClickListener );
            this.ivBack.setOnClickListener( onClickListener );
            this.llCode.setOnClickListener( onClickListener );
            this.tvRegister.setOnClickListener( onClickListener );
            this.tvLogin.setOnClickListener( onClickListener );
            this.tvAgreement.setOnClickListener( onClickListener );
            this.tvPrivacy.setOnClickListener( onClickListener );
            this.tvError.setOnClickListener( onClickListener );
            this.tvHint.setOnClickListener( onClickListener );
        }
    }
}
