/*
 * Binds a search-result bean to a video item with a cover image and two text views.
 * setNewsSearchBean, called directly or through setVariable with BR.item, stores the bean in
 * mNewsSearchBean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings reads the bean and loads the first image URL as a thumbnail.
 * It also shows a_source in titleText and SYS_TOPIC in timeText.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewVideoBindingImpl extends ItemNewVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With a null id map, slots 1 to 3 are all found by binding tags, and slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemNewVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ItemNewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
            );
		// Tags are cleared on the cover and both text views once they are mapped. The root's tag
		// is cleared next and then replaced by setRootTag.
		this.coverImage.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.timeText.setTag(null);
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
			// A value of any other type throws ClassCastException, and any id other than BR.item
			// returns false.
			setNewsSearchBean((com.talvenex.tong.bean.NewsSearchBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setNewsSearchBean(@Nullable com.talvenex.tong.bean.NewsSearchBean newsSearchBean) {
		this.mNewsSearchBean = newsSearchBean;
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
			// The snapshot and the reset happen under one lock, so a bean set mid-bind marks the
			// flags again for another pass.
			mDirtyFlags = 0;
		}
		java.lang.String newsSYS_TOPIC = null;
		java.lang.String newsA_source = null;
		com.talvenex.tong.bean.NewsSearchBean newsSearchBean = this.mNewsSearchBean;
		java.util.List<java.lang.String> newsSearchBeanImgList = null;
		java.lang.String imgListGet0 = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// A null bean leaves all three values null, and the bind still passes them to the
				// views.
				if (newsSearchBean != null) {
					// read newsSearchBean.imgList
					newsSearchBeanImgList = newsSearchBean.getImgList();
					// read newsSearchBean.a_source
					newsA_source = newsSearchBean.getA_source();
					// read newsSearchBean.SYS_TOPIC
					newsSYS_TOPIC = newsSearchBean.getSYS_TOPIC();
				}


				// read newsSearchBean.imgList.get(0)
				if (newsSearchBeanImgList != null && !newsSearchBeanImgList.isEmpty()) {
					// Only the first image of the list is used. A null bean or a null or empty list
					// leaves the thumbnail URL null.
					imgListGet0 = newsSearchBeanImgList.get(0);
				}
		}

		if ((dirtyFlags & 0x3L) != 0) {

			com.talvenex.tong.utils.DataBindingAdapters.loadThumbnail(this.coverImage, imgListGet0);
			// The field names and the bound values do not line up by meaning: titleText receives
			// the source and timeText the topic.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsA_source);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsSYS_TOPIC);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
