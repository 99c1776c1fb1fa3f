/*
 * Binds a news row with a small left image and four text views. On each rebind the news bean is
 * read once for its small picture URL, lead title, abstract, source-and-time text and styled
 * title. An empty picture URL or lead title hides the matching view, and the picture is loaded
 * with a placeholder drawable. A null news bean behaves as all-empty, so the image and source text
 * are hidden and the texts are cleared.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemLinkNewsSingleImageBindingImpl extends ItemLinkNewsSingleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are found by id, while slots 1 to 5 carry bound expressions.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemLinkNewsSingleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemLinkNewsSingleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        this.imageLeft.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NewsBean news = this.news;
        long dirtyBind = dirtyFlags & 0x3L;
        int imageLeftVisibility = 0;
        // Starts as null because the null-news branch leaves it unassigned, which makes the
        // picture count as empty.
        String boundStoreNewsA_picSmall = null;
        String boundStoreNewsA_leadTitle;
        String boundStoreNewsA_abstract;
        String boundStoreNewsSourceTime;
        SpannableStringBuilder boundStoreNewsShowTitleString;
        int sourceTextVisibility;
        if (dirtyBind != 0) {
            if (news != null) {
                boundStoreNewsA_picSmall = news.getA_picSmall();
                boundStoreNewsA_leadTitle = news.getA_leadTitle();
                boundStoreNewsA_abstract = news.getA_abstract();
                boundStoreNewsSourceTime = news.sourceTime();
                boundStoreNewsShowTitleString = news.showTitleString();
            }
            else {
                boundStoreNewsShowTitleString = null;
                boundStoreNewsA_leadTitle = null;
                boundStoreNewsA_abstract = null;
                boundStoreNewsSourceTime = null;
            }
            // TextUtils.isEmpty treats null and the empty string alike, so a missing bean, a null
            // URL or an empty URL all hide the image.
            boolean picSmallEmpty = TextUtils.isEmpty(boundStoreNewsA_picSmall);
            boolean leadTitleEmpty = TextUtils.isEmpty(boundStoreNewsA_leadTitle);
            if (dirtyBind != 0) {
                dirtyFlags |= picSmallEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= leadTitleEmpty ? 0x8L : 0x4L;
            }
            // hide the image and the lead title when they are empty
            imageLeftVisibility = picSmallEmpty ? View.GONE : View.VISIBLE;
            sourceTextVisibility = leadTitleEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            boundStoreNewsShowTitleString = null;
            boundStoreNewsA_leadTitle = null;
            boundStoreNewsA_abstract = null;
            boundStoreNewsSourceTime = null;
            // With no dirty bits these values are never applied, because the block below checks
            // the same 0x3 mask.
            sourceTextVisibility = 0;
        }
        // Example: a bean with a null small-picture URL and a non-empty lead title hides imageLeft
        // but still calls the loader with null and the placeholder, and shows sourceText with the
        // lead title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageLeft.setVisibility(imageLeftVisibility);
            ImageView imageLeft = this.imageLeft;
            // The placeholder is resolved on every rebind through AppCompatResources, using the
            // image view's own context.
            ViewBindingAdapters.loadImageWithPlaceholder(imageLeft, boundStoreNewsA_picSmall, AppCompatResources.getDrawable(imageLeft.getContext(), R.drawable.ic_placeholder1));
            // titleText receives the abstract, sourceText the lead title, and commentText the
            // spannable built by showTitleString.
            TextViewBindingAdapter.setText(this.titleText, boundStoreNewsA_abstract);
            TextViewBindingAdapter.setText(this.sourceText, boundStoreNewsA_leadTitle);
            this.sourceText.setVisibility(sourceTextVisibility);
            TextViewBindingAdapter.setText(this.timeText, boundStoreNewsSourceTime);
            TextViewBindingAdapter.setText(this.commentText, boundStoreNewsShowTitleString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // The bean is registered under the item id, the same id that setNews notifies.
            setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
