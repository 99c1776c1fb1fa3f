/*
 * Fills the item_news_video views from a NewsBean. setNewsBean stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits,
 * reads the middle picture URL, source-time text and styled title, passes the URL and 5.0F to
 * DataBindingAdapters.loadRoundedImage for the cover, and sets the two text views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class ItemNewsVideoBindingImpl extends ItemNewsVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// line and ivShare have ids but no expressions; they occupy slots 4 and 5.
		sViewsWithIds.put(R.id.line, 4);
		sViewsWithIds.put(R.id.ivShare, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemNewsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root in 0, the expression views in 1 to 3, and the id-only views in 4 and
		// 5.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemNewsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// avatarImage receives the ivShare view from slot 5, and divider receives the line view
		// from slot 4.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (ImageView) bindings[5]
			, (View) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
            );
		this.coverImage.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.timeText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// The mDirtyFlags initializer at the bottom of the class runs right after super() and
		// before this body, so invalidateAll overwrites its all-ones value with 0x2.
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
			// Id BR.item sets the newsBean variable here. Any other id returns false.
			setNewsBean((com.talvenex.tong.bean.NewsBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setNewsBean(@Nullable com.talvenex.tong.bean.NewsBean newsBean) {
		// Written outside the lock; only the dirty bit is set under it.
		this.mNewsBean = newsBean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// BR.item is the id under which setVariable accepts this bean.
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
		// Snapshot and reset in one locked step, so a setNewsBean made during binding gets its own
		// pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String newsBeanSourceTime = null;
		java.lang.String newsBeanA_picMiddle = null;
		android.text.SpannableStringBuilder newsBeanShowTitleString = null;
		com.talvenex.tong.bean.NewsBean newsBean = this.mNewsBean;

		// With a null bean all three values stay null, so loadRoundedImage receives a null URL and
		// both text views receive null.
		if ((dirtyFlags & 0x3L) != 0) {



				if (newsBean != null) {
					// read newsBean.sourceTime()
					newsBeanSourceTime = newsBean.sourceTime();
					// read newsBean.a_picMiddle
					newsBeanA_picMiddle = newsBean.getA_picMiddle();
					// read newsBean.showTitleString()
					newsBeanShowTitleString = newsBean.showTitleString();
				}
		}

		if ((dirtyFlags & 0x3L) != 0) {

			// The cover loads a_picMiddle, timeText gets sourceTime() and titleText gets the
			// spannable showTitleString().
			com.talvenex.tong.utils.DataBindingAdapters.loadRoundedImage(this.coverImage, newsBeanA_picMiddle, 5.0F);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsBeanSourceTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsBeanShowTitleString);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
