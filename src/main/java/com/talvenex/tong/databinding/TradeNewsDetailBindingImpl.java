/*
 * Fills a news detail screen from a NewsBean. The big picture goes to the cover image, the bean's
 * showTitleString result to tvContent, and the secondary label, small label and position strings
 * to tvTitle, tvSource and tvTime. setNews and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the flags under the object lock, derives each text
 * and its visibility, and writes them to the views in one block. The web view, title bar and
 * divider view are mapped by id only and never written here.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a NewsBean (variable id BR.item) to the cover image, three labels and the content text. Each
 * label is hidden when its text is null or empty.
 */
public class TradeNewsDetailBindingImpl extends TradeNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public TradeNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the CustomRefreshView root at 0, the five bound views at 1 to 5, and the
        // id-mapped view, webView and titleBar at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TradeNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the argument position in TradeNewsDetailBinding's
        // constructor; a mismatch fails the cast or binds the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomRefreshView) bindings[0], (TitleBar) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6], (WebView) bindings[7]);
        // Only views that receive values, plus the root, have their layout tag cleared.
        this.ivCover.setTag((Object) null);
        this.refreshView.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        this.tvSource.setTag((Object) null);
        this.tvTime.setTag((Object) null);
        this.tvContent.setTag((Object) null);
        setRootTag(root);
        // The first pass runs with a null bean, so the cover gets a null path and every label
        // starts hidden.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // Views change only when the scheduled executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SpannableStringBuilder showTitle;
        String smallLabel;
        String secondaryLabel;
        String pisition;
        int sourceNameVISIBLE;
        int titleVISIBLE;
        int pisitionVISIBLE;
        // Stays null unless a bean is present; it is assigned only in the non-null branch.
        String imageBig = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the same lock as setNews keeps a change that arrives during this pass
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        NewsBean news = this.news;
        // Bit 1 (new bean) or bit 2 (full rebind) passes mask 3; otherwise nothing below reaches
        // the views.
        if ((dirtyFlags & 3) != 0) {
            if (news != null) {
                showTitle = news.showTitleString();
                smallLabel = news.getSmallLabel();
                secondaryLabel = news.getSecondaryLabel();
                pisition = news.getPisition();
                imageBig = news.getA_picBig();
            } else {
                showTitle = null;
                smallLabel = null;
                secondaryLabel = null;
                pisition = null;
            }
            // TextUtils.isEmpty treats null as empty, so with no bean all three labels are hidden.
            boolean smallLabelEmpty = TextUtils.isEmpty(smallLabel);
            boolean secondaryLabelEmpty = TextUtils.isEmpty(secondaryLabel);
            boolean pisitionEmpty = TextUtils.isEmpty(pisition);
            // Each emptiness result is also recorded as a bit in the local flag copy: 128 or 64
            // for the small label, 8 or 4 for the secondary label, and 32 or 16 for the position.
            if ((dirtyFlags & 3) != 0) {
                if (smallLabelEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (secondaryLabelEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (pisitionEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, smallLabel "" gives 8 and hides
            // tvSource, while secondaryLabel "Market" gives 0 and shows tvTitle.
            sourceNameVISIBLE = smallLabelEmpty ? 8 : 0;
            titleVISIBLE = secondaryLabelEmpty ? 8 : 0;
            pisitionVISIBLE = pisitionEmpty ? 8 : 0;
        } else {
            // These defaults apply only when mask 3 is clear, and the write block below is then
            // skipped, so they never reach a view.
            showTitle = null;
            smallLabel = null;
            secondaryLabel = null;
            pisition = null;
            sourceNameVISIBLE = 0;
            titleVISIBLE = 0;
            pisitionVISIBLE = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Uses loadFullImage with the big picture; a null bean passes a null path.
            ViewBindingAdapters.loadFullImage(this.ivCover, imageBig);
            // tvTitle shows the secondary label, not the bean's title; the showTitleString result
            // goes to tvContent.
            TextViewBindingAdapter.setText(this.tvTitle, secondaryLabel);
            this.tvTitle.setVisibility(titleVISIBLE);
            TextViewBindingAdapter.setText(this.tvSource, smallLabel);
            this.tvSource.setVisibility(sourceNameVISIBLE);
            TextViewBindingAdapter.setText(this.tvTime, pisition);
            this.tvTime.setVisibility(pisitionVISIBLE);
            // tvContent has no visibility rule and stays shown even when showTitle is null.
            TextViewBindingAdapter.setText(this.tvContent, showTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observable fields, so there are no field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A non-NewsBean value for BR.item fails at the cast.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // Registers view ids for views that have no binding expression, so they still get slots 6
        // to 8 in the mapped array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.titleBar, 8);
    }
}
