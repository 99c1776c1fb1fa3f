/*
 * Binds a channel bean to a list item's two text views and does not bind the id-mapped container
 * or the RecyclerView. setChannel, reached directly or via setVariable with BR.item, stores the
 * bean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies the values only when one of those bits is set, putting col_keyword in textView1 and
 * col_name in textView2.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public class LifeBottomItemBindingImpl extends LifeBottomItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 3 and 4 are found by id, and slots 1 and 2, the two text views, come from binding
		// tags.
		sViewsWithIds.put(R.id.llParent, 3);
		sViewsWithIds.put(R.id.recyclerView, 4);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public LifeBottomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private LifeBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[3]
			, (RecyclerView) bindings[4]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
            );
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView1.setTag(null);
		this.textView2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		if (com.talvenex.tong.BR.item == variableId) {
			// Any other id returns false, and a value that is not a ChannelBean throws
			// ClassCastException.
			setChannel((com.talvenex.tong.bean.NewsChannelBean.ChannelBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setChannel(@Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel) {
		// The bean is stored before the flag is raised, so the bind pass reads the new value.
		this.channel = channel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.talvenex.tong.BR.item);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags under the lock means a setChannel arriving during the bind marks
			// a fresh change and is bound on the next pass.
			mDirtyFlags = 0;
		}
		com.talvenex.tong.bean.NewsChannelBean.ChannelBean channel = this.channel;
		java.lang.String channelCol_name = null;
		java.lang.String channelCol_keyword = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// A null channel leaves both names null, so both text views are given null text.
				if (channel != null) {
					// read channel.col_name
					channelCol_name = channel.getCol_name();
					// read channel.col_keyword
					channelCol_keyword = channel.getCol_keyword();
				}
		}

		if ((dirtyFlags & 0x3L) != 0) {

			// The order crosses the field names: textView1 shows the keyword and textView2 the
			// name.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, channelCol_keyword);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, channelCol_name);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
