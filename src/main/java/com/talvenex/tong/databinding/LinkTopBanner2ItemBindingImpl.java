/*
 * Binds one NewsBean to a banner item: its image, its title and its source text, which is hidden
 * when empty. Each setter records a dirty bit under this object's lock and asks for a rebind, and
 * executeBindings later takes and clears the bits and pushes the values to the views. Bit 0x1
 * marks the news variable and 0x2 marks invalidate-all; both fall under the 0x3 mask, so either
 * one runs the full update.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class LinkTopBanner2ItemBindingImpl extends LinkTopBanner2ItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The blur view has no bound value, so it is located by its id and put in slot 4, after
		// the bound views in slots 0 to 3.
		sViewsWithIds.put(R.id.blurView, 4);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout rootLayout;
	@NonNull
	private final android.widget.TextView titleText;
	@NonNull
	private final android.widget.TextView sourceText;

	public LinkTopBanner2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: root 0, image 1, title 2, source 3, blur 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private LinkTopBanner2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (eightbitlab.com.blurview.BlurView) bindings[4]
			, (ImageView) bindings[1]
            );
		// Clears the tag that mapBindings used to find this view.
		this.imageView.setTag(null);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (android.widget.TextView) bindings[2];
		this.titleText.setTag(null);
		this.sourceText = (android.widget.TextView) bindings[3];
		this.sourceText.setTag(null);
		setRootTag(root);
		// Makes the first pass bind even before news is set, so every view starts from null values
		// and the source text starts hidden.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment drops any pending bits, but 0x2 still meets the 0x3 mask.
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
		// Only BR.item is taken; any other id returns false and changes nothing. A value that is
		// not a NewsBean fails the cast.
		if (com.talvenex.tong.BR.item == variableId) {
			setNews((NewsBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setNews(@Nullable NewsBean news) {
		this.news = news;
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
			// Taking and zeroing the bits under the lock means a setter called during this pass
			// sets fresh bits for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String newsSysTopic = null;
		boolean isTextNull = false;
		java.lang.String newsA_picMiddle = null;
		int textVarAuthorSizeVar0 = 0;
		java.lang.String newsShowAuthorSize = null;
		com.talvenex.tong.bean.NewsBean news = this.news;

		if ((dirtyFlags & 0x3L) != 0) {



				// A null news leaves all three strings null.
				if (news != null) {
					// read news.a_picMiddle
					newsA_picMiddle = news.getA_picMiddle();
					// read news.sYS_TOPIC
					newsSysTopic = news.getsYS_TOPIC();
					// read news.showAuthorSize()
					newsShowAuthorSize = news.showAuthorSize();
				}


				// read TextUtils.isEmpty(news.showAuthorSize())
				isTextNull = android.text.TextUtils.isEmpty(newsShowAuthorSize);
			if((dirtyFlags & 0x3L) != 0) {
				// isEmpty is true for both null and "". For example, "" gives GONE and "Agency"
				// gives VISIBLE.
				if(isTextNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// read TextUtils.isEmpty(news.showAuthorSize()) ? View.GONE : View.VISIBLE
				textVarAuthorSizeVar0 = ((isTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}

		if ((dirtyFlags & 0x3L) != 0) {

			com.talvenex.tong.utils.DataBindingAdapters.loadImage(this.imageView, newsA_picMiddle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsSysTopic);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, newsShowAuthorSize);
			this.sourceText.setVisibility(textVarAuthorSizeVar0);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
