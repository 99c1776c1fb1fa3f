/*
 * Binds one NewsBean to a card made of a root container, a left image, a second image, a recycler
 * and three text views, setting text, images, list data and visibility on each. setNews (or
 * setVariable) stores the bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * request a rebind. executeBindings then copies and clears the flags under the lock and recomputes
 * every view value from the bean. Visibility depends on three facts: whether the item is
 * multi-image, whether a small picture URL exists, and whether a video URL exists. Layout sizing,
 * image loading and recycler data are handed to ViewBindingAdapters.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class FlipChildTextImageBindingImpl extends FlipChildTextImageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have IDs but no binding expressions; slots 7 and 8 are their places in the
        // bindings array, after the tagged views at 0–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final ImageView mImageView;

    /**
     * Starts with every bit set so a bind is pending from construction. Bit 0x1 means news changed
     * and 0x2 means invalidate all; the higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FlipChildTextImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 9-slot array: the tagged views at 0–6 and the two views listed in
        // sViewsWithIds at 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FlipChildTextImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes must line up with the superclass constructor's parameter order; slot 2 is
        // not passed up and is kept in mImageView instead.
        super(bindingComponent, root, (0)
                                            , (ConstraintLayout) bindings[0]
                                            , (ImageView) bindings[1]
                                            , (ImageView) bindings[8]
                                            , (android.view.View) bindings[7]
                                            , (RecyclerView) bindings[5]
                                            , (TextView) bindings[4]
                                            , (TextView) bindings[6]
                                            , (TextView) bindings[3]
                );
        // Clears the tags mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.recycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void setNews(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean News) {
        // Only the flag update is locked; executeBindings reads mNews after it has taken and
        // cleared the flags.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item, the same id that setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setNews that arrives mid-bind sets the flag
        // again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsSourceTime = null;
        int newsMulImageImageViewAndroidVisibility11RecyclerAndroidVisibility8 = 0;
        SpannableStringBuilder newsShowTitleString = null;
        java.lang.String newsA_picSmall = null;
        boolean androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty4 = false;
        int titleTextAndroidVisibility2 = 0;
        java.lang.String newsA_abstract = null;
        int pic_urlViewImageLeftImageAndroidVisibility3 = 0;
        java.lang.String newsVideoUrl = null;
        boolean newsMulImage = false;
        com.talvenex.tong.bean.NewsBean news = mNews;
        int leftImageAndroidVisibility9LeftImageAndroidVisibility8 = 0;
        boolean androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5 = false;
        boolean androidTextTextUtilsIsEmptynVideoUrl7 = false;

        // A news change and invalidate-all both lead to the same full recompute; with null news
        // every string stays null and every boolean stays false, so only the recycler and the left
        // image end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.isMulImage()
                    newsMulImage = news.isMulImage();
                    // read news.sourceTime()
                    newsSourceTime = news.sourceTime();
                    // read news.showTitleString()
                    newsShowTitleString = news.showTitleString();
                    // read news.a_picSmall
                    newsA_picSmall = news.getA_picSmall();
                    // read news.videoUrl
                    newsVideoUrl = news.getVideoUrl();
                    // read news.a_abstract
                    newsA_abstract = news.getA_abstract();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The bits 0x4 to 0x2000 set here and below only record which branch was taken, in
                // the local copy; no later code reads them.
                if(newsMulImage) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                }
            }


                // read news.isMulImage() ? View.VISIBLE : View.GONE
                newsMulImageImageViewAndroidVisibility11RecyclerAndroidVisibility8 = newsMulImage ? View.VISIBLE : View.GONE;

                // read TextUtils.isEmpty(news.a_picSmall)
                androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty4 = android.text.TextUtils.isEmpty(newsA_picSmall);
                // read TextUtils.isEmpty(news.videoUrl)
                androidTextTextUtilsIsEmptynVideoUrl7 = android.text.TextUtils.isEmpty(newsVideoUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptynVideoUrl7) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read news.isMulImage() ? View.GONE : View.VISIBLE
                titleTextAndroidVisibility2 = newsMulImage ? View.GONE : View.VISIBLE;


                // read TextUtils.isEmpty(news.videoUrl) ? View.GONE : View.VISIBLE
                pic_urlViewImageLeftImageAndroidVisibility3 = androidTextTextUtilsIsEmptynVideoUrl7 ? View.GONE : View.VISIBLE;
        }

        // True when there is no single picture to show, either because the item is multi-image or
        // because its small picture URL is empty.
        if ((dirtyFlags & 0x3L) != 0) {
                // read news.isMulImage() || TextUtils.isEmpty(news.a_picSmall)
                androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5 = newsMulImage || androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty4;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        boolean androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5_3 = false;
        // The left image is hidden only when there is no single picture and also no video URL. For
        // example, a single-image item with an empty a_picSmall and a video URL gives true &&
        // false, so the image stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (news.isMulImage() || TextUtils.isEmpty(news.a_picSmall)) && TextUtils.isEmpty(news.videoUrl)
                androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5_3 = androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5 && androidTextTextUtilsIsEmptynVideoUrl7;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5_3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                leftImageAndroidVisibility9LeftImageAndroidVisibility8 = androidTextTextUtilsIsEmptypicUrlViewImageNPicUrlIsEmpty5_3 ? View.GONE : View.VISIBLE;
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole bean, possibly null, is passed so the adapter can size the root from it.
            ViewBindingAdapters.resizeLayout(this.rootLayout, news);
            this.leftImage.setVisibility(leftImageAndroidVisibility9LeftImageAndroidVisibility8);
            // The image load runs even when the left image is GONE; the placeholder drawable is
            // fetched again on every pass.
            ViewBindingAdapters.loadImageWithPlaceholder(this.leftImage, newsA_picSmall, androidx.appcompat.content.res.AppCompatResources.getDrawable(leftImage.getContext(), R.drawable.ic_placeholder1));
            this.mImageView.setVisibility(pic_urlViewImageLeftImageAndroidVisibility3);
            ViewBindingAdapters.setRecyclerData(this.recycler, news);
            this.recycler.setVisibility(newsMulImageImageViewAndroidVisibility11RecyclerAndroidVisibility8);
            // As wired here, the title view gets the abstract, the subtitle view gets sourceTime,
            // and the date view gets the formatted title string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsA_abstract);
            this.titleText.setVisibility(titleTextAndroidVisibility2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, newsSourceTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, newsShowTitleString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // BR.item: news
        if (com.talvenex.tong.BR.item == variableId) {
            // The cast throws ClassCastException for a non-NewsBean value; null is accepted and
            // clears the bound item.
            setNews((NewsBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setNews or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit; executeBindings tests 0x3,
            // so the result is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout tracks no observable fields (local field count 0), so field changes never
        // cause a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
