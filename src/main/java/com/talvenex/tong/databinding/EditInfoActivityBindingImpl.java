/*
 * Binds the edit-info screen's layout to typed view fields but holds no data variables, so its
 * bind pass only clears state. The public constructor maps the inflated tree into a nine-slot
 * array. It hands slots 1 to 8 to the superclass and keeps slot 0 as the root LinearLayout. It
 * then calls invalidateAll, which queues a rebind, and executeBindings later resets the dirty flag
 * to zero.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public class EditInfoActivityBindingImpl extends EditInfoActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Each entry gives the array slot for a view found by its id. Slots 1 to 8 are filled this
		// way, and slot 0 holds the root.
		sViewsWithIds.put(R.id.titleBar, 1);
		sViewsWithIds.put(R.id.tvTitle, 2);
		sViewsWithIds.put(R.id.llNick, 3);
		sViewsWithIds.put(R.id.etInfo, 4);
		sViewsWithIds.put(R.id.tvLimitText, 5);
		sViewsWithIds.put(R.id.clSign, 6);
		sViewsWithIds.put(R.id.etContent, 7);
		sViewsWithIds.put(R.id.tvTextLength, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;

	public EditInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private EditInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[6]
			, (EditText) bindings[7]
			, (EditText) bindings[4]
			, (LinearLayout) bindings[3]
			, (TitleBar) bindings[1]
			, (TextView) bindings[5]
			, (TextView) bindings[8]
			, (TextView) bindings[2]
            );
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// The root's tag is cleared after mapping, and setRootTag then stores this binding on the
		// root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable exists here, so every id is reported as accepted and the value is ignored.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so clearing the flag is all that happens; hasPendingBindings
			// reports true from construction until this runs.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
