/*
 * Binds a news bean to a channel video item: the middle picture, the lead title and its colour,
 * the source, the time, the title and the visibility of three views. setNews stores the bean and
 * sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings reads the bean only when either
 * bit is set. The lead title decides whether textView1 or textView2 is shown. The plain view in
 * slot 3 is hidden only when the lead title and the source are both empty.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemChannelVideoBindingImpl extends ItemChannelVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// ll and ivShare are found by id in slots 7 and 8 and are passed on without being bound.
		// Slots 1 to 6 come from binding tags.
		sViewsWithIds.put(R.id.ll, 7);
		sViewsWithIds.put(R.id.ivShare, 8);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemChannelVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ItemChannelVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[6]
			, (ImageView) bindings[8]
			, (LinearLayout) bindings[7]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			, (TextView) bindings[4]
			, (TextView) bindings[5]
			, (View) bindings[3]
            );
		// Each tag-mapped view has its tag nulled once its field is assigned. The id-mapped ll and
		// ivShare keep their tags.
		this.imageView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView1.setTag(null);
		this.textView2.setTag(null);
		this.textView3.setTag(null);
		this.textView4.setTag(null);
		this.view.setTag(null);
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
			// A value that is not a NewsBean throws ClassCastException. Any other id leaves the
			// bean unchanged and returns false.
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
			dirtyFlags = mDirtyFlags;
			// The flags are copied and cleared together under the lock, so a setNews during
			// binding is not lost.
			mDirtyFlags = 0;
		}
		java.lang.String newsA_source = null;
		android.text.SpannableStringBuilder newsShowTitleString = null;
		boolean isTextNull = false;
		java.lang.String newsA_picMiddle = null;
		java.lang.String newsA_leadTitle = null;
		java.lang.String newsShowTime = null;
		int textColor1 = 0;
		int textColor3 = 0;
		boolean isTextNull1 = false;
		int isTextNullVar0 = 0;
		int j = 0;
		com.talvenex.tong.bean.NewsBean news = this.news;

		if ((dirtyFlags & 0x3L) != 0) {



				if (news != null) {
					// read news.a_picMiddle
					newsA_picMiddle = news.getA_picMiddle();
					// read news.a_source
					newsA_source = news.getA_source();
					// read news.showTitleString()
					newsShowTitleString = news.showTitleString();
					// read news.a_leadTitle
					newsA_leadTitle = news.getA_leadTitle();
					// read news.showTime()
					newsShowTime = news.showTime();
					// read news.primaryColor
					textColor1 = news.getPrimaryColor();
				}


				// read TextUtils.isEmpty(news.a_leadTitle)
				isTextNull = android.text.TextUtils.isEmpty(newsA_leadTitle);
			if((dirtyFlags & 0x3L) != 0) {
				if(isTextNull) {
						// Bit 0x8 records an empty lead title. It is the only branch bit read
						// later, and it decides whether the source needs checking.
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x100L;
				}
			}


				// the source is shown only when there is no lead title
				isTextNullVar0 = ((isTextNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read TextUtils.isEmpty(news.a_leadTitle) ? View.GONE : View.VISIBLE
				j = ((isTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// Worked case: a lead title of "" sets 0x8, so the source is tested. If the source is ""
		// too, isTextNull1 ends true and the view is GONE.
		if ((dirtyFlags & 0x8L) != 0) {
				// read TextUtils.isEmpty(news.a_source)
				isTextNull1 = android.text.TextUtils.isEmpty(newsA_source);
		}

		if ((dirtyFlags & 0x3L) != 0) {

				// true only when both the lead title and the source are empty
				isTextNull1 = ((isTextNull) ? (isTextNull1) : (false));
			if((dirtyFlags & 0x3L) != 0) {
				if(isTextNull1) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}

				// Example: a lead title of "Live" skips the source test, so isTextNull1 stays
				// false and the view is VISIBLE even when the source is empty.
				textColor3 = ((isTextNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}

		if ((dirtyFlags & 0x3L) != 0) {

			com.talvenex.tong.utils.DataBindingAdapters.loadImage(this.imageView, newsA_picMiddle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, newsA_leadTitle);
			com.talvenex.tong.utils.DataBindingAdapters.setTextColor(this.textView1, textColor1);
			// j shows textView1 only when a lead title exists. textView2 shows the source only
			// when there is none, so exactly one of the two is visible.
			this.textView1.setVisibility(j);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, newsA_source);
			this.textView2.setVisibility(isTextNullVar0);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, newsShowTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, newsShowTitleString);
			this.view.setVisibility(textColor3);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
