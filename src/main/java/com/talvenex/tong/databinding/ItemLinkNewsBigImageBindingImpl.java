/*
 * Fills a news list item from a NewsBean. setNews or setVariable stores the bean, marks it dirty
 * and asks for a rebind, and executeBindings later reads the bean's fields and writes text, image
 * and visibility into the views. mDirtyFlags is the state shared between the setters and
 * executeBindings: every change to it happens under the object's lock, and executeBindings takes
 * and clears it in one synchronized step. The constructor calls invalidateAll, so the first pass
 * binds even if no bean is ever set; in that case every text is null and both the picture and the
 * lead-title view are hidden.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ImageUtils;

public class ItemLinkNewsBigImageBindingImpl extends ItemLinkNewsBigImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the view with id line so that mapBindings keeps it at index 6 of the bindings
        // array, even though no binding expression uses it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemLinkNewsBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: slot 0 is the root and slots 1 to 6 are the views
        // handed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemLinkNewsBigImageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the tags the layout uses to mark bound views, now that mapBindings has located
        // them.
        this.ivPicture.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSource.setTag(null);
        this.tvTime.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed, so 0x2 becomes the only pending bit. That
            // bit still passes the 0x3 mask test in executeBindings, so every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.item is handled, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change first. requestRebind then schedules
        // executeBindings rather than running it at once.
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
        synchronized (this) {
            // Copying and zeroing the flags together means a setter that runs during this pass
            // sets a fresh bit and causes another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsA_leadTitle = null;
        java.lang.String showImgSrc = null;
        boolean ivPictureBoolean = false;
        NewsBean news = this.news;
        java.lang.String newsA_abstract = null;
        int tvTimeViewvisibleViewGone = 0;
        SpannableStringBuilder newsShowTitleString = null;
        java.lang.String newsSourceTime = null;
        int ivPictureViewvisibleViewGone = 0;
        boolean tvTimeBoolean = false;

        // Both a new bean (0x1) and a full rebind (0x2) pass this test. With neither bit set, the
        // whole body is skipped and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (news != null) {
                // read news.A_leadTitle
                newsA_leadTitle = news.getA_leadTitle();
                // read news.A_abstract
                newsA_abstract = news.getA_abstract();
                // read news.showImage
                showImgSrc = news.getShowImage();
                // read news.sourceTime()
                newsSourceTime = news.sourceTime();
                // read news.showTitleString()
                newsShowTitleString = news.showTitleString();
            }
            // read TextUtils.isEmpty(news.A_leadTitle)
            tvTimeBoolean = TextUtils.isEmpty(newsA_leadTitle);
            // read TextUtils.isEmpty(news.showImage)
            ivPictureBoolean = TextUtils.isEmpty(showImgSrc);

            if ((dirtyFlags & 0x3L) != 0) {
                if (tvTimeBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ivPictureBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read TextUtils.isEmpty(news.A_leadTitle) ? View.GONE : View.VISIBLE
            tvTimeViewvisibleViewGone = tvTimeBoolean ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(news.showImage) ? View.GONE : View.VISIBLE
            ivPictureViewvisibleViewGone = ivPictureBoolean ? View.GONE : View.VISIBLE;
        }
        // Example: a bean whose showImage is an empty string still reaches loadImage with that
        // string, but isEmpty is true, so the picture view is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageUtils.loadImage(this.ivPicture, showImgSrc);
            this.ivPicture.setVisibility(ivPictureViewvisibleViewGone);
            TextViewBindingAdapter.setText(this.tvTitle, newsA_abstract);
            TextViewBindingAdapter.setText(this.tvSource, newsSourceTime);
            TextViewBindingAdapter.setText(this.tvTime, newsA_leadTitle);
            this.tvTime.setVisibility(tvTimeViewvisibleViewGone);
            TextViewBindingAdapter.setText(this.tvComment, newsShowTitleString);
        }
    }
}
