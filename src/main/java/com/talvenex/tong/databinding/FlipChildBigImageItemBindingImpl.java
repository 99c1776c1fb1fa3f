/*
 * Binds one news bean to a big-image list item: the picture, source time, title, the root view and
 * an icon whose visibility depends on the video URL. setNews, or setVariable with BR.item, stores
 * the bean and marks bit 0x1, while invalidateAll marks bit 0x2. Either bit makes executeBindings
 * read the bean and push its values into the views. A null bean still runs the bind, leaving every
 * text and the picture URL null and the icon hidden.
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
import com.talvenex.tong.bean.NewsBean;

public class FlipChildBigImageItemBindingImpl extends FlipChildBigImageItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only ivShare is found by id, in slot 5; slots 1 to 4 are views found by their binding
		// tags.
		sViewsWithIds.put(R.id.ivShare, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.ImageView shareImage;

	public FlipChildBigImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FlipChildBigImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (ImageView) bindings[5]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
            );
		this.imageView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slot 2 is the image whose visibility follows the video URL. The ivShare view in slot 5
		// goes to the superclass and is never set here.
		this.shareImage = (android.widget.ImageView) bindings[2];
		this.shareImage.setTag(null);
		this.textView1.setTag(null);
		this.textView2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only the full-rebind bit is set, replacing the all-ones start value, so the next
				// bind covers every view.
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
		// Only BR.item is accepted, and a value that is not a NewsBean throws ClassCastException.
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
			// Flags are copied and cleared under the lock, so a setter running during the bind
			// sets its bit again and gets another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int videoUrlVar0 = 0;
		java.lang.String newsVideoUrl = null;
		java.lang.String newsA_picBig = null;
		boolean isTextNull = false;
		java.lang.String newsSourceTime = null;
		android.text.SpannableStringBuilder newsShowTitleString = null;
		com.talvenex.tong.bean.NewsBean news = this.news;

		if ((dirtyFlags & 0x3L) != 0) {



				if (news != null) {
					// read news.videoUrl
					newsVideoUrl = news.getVideoUrl();
					// read news.a_picBig
					newsA_picBig = news.getA_picBig();
					// read news.sourceTime()
					newsSourceTime = news.sourceTime();
					// read news.showTitleString()
					newsShowTitleString = news.showTitleString();
				}


				// read TextUtils.isEmpty(news.videoUrl)
				isTextNull = android.text.TextUtils.isEmpty(newsVideoUrl);
			if((dirtyFlags & 0x3L) != 0) {
				if(isTextNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// read TextUtils.isEmpty(news.videoUrl) ? View.GONE : View.VISIBLE
				videoUrlVar0 = ((isTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}

		if ((dirtyFlags & 0x3L) != 0) {

			// The placeholder drawable is fetched from the image view's context on every bind and
			// passed along with the big-picture URL.
			com.talvenex.tong.utils.DataBindingAdapters.loadImageWithPlaceholder(this.imageView, newsA_picBig, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder3));
			com.talvenex.tong.utils.DataBindingAdapters.bindNews(this.rootLayout, news);
			// Example: a videoUrl of null or "" makes isTextNull true, so the icon is GONE; any
			// non-empty URL makes it VISIBLE.
			this.shareImage.setVisibility(videoUrlVar0);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, newsSourceTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, newsShowTitleString);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
