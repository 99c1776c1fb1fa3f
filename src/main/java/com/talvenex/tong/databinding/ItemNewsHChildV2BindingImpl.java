/*
 * Binds a NewsBean into a FrameLayout-rooted item with three text views and two image views that
 * have ids only. setNews stores the bean, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2; executeBindings snapshots and clears the bits, reads the bean's
 * abstract, source-time text and styled title, and writes them to tvTitle, tvSource and tvTime in
 * that order. The ivImage and ivShare views receive no values from this binding.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemNewsHChildV2BindingImpl extends ItemNewsHChildV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivImage and ivShare have ids but no expressions; they occupy slots 4 and 5.
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;

    // 0x1: news changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemNewsHChildV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the text views in 1 to 3, and the two image views in 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNewsHChildV2BindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slots 4 and 5 come
        // first, then 2, 3 and 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // The root's layout tag is cleared along with those of the three text views, since they
        // were only needed for mapping.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSource.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the text views are filled before any news is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id BR.item is handled, and a non-NewsBean value fails the cast.
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        // The news field is inherited from the base binding; it is written outside the lock.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means updates made during binding set fresh bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsA_abstract = null;
        java.lang.String newsSourceTime = null;
        NewsBean news = this.news;
        SpannableStringBuilder newsShowTitleString = null;

        // Bit 0x1 or 0x2 re-reads everything; with a null bean all three values stay null and each
        // text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (news != null) {
                // read news.A_abstract
                newsA_abstract = news.getA_abstract();
                // read news.sourceTime()
                newsSourceTime = news.sourceTime();
                // read news.showTitleString()
                newsShowTitleString = news.showTitleString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The abstract goes to tvTitle, sourceTime() to tvSource and the spannable
            // showTitleString() to tvTime.
            TextViewBindingAdapter.setText(this.tvTitle, newsA_abstract);
            TextViewBindingAdapter.setText(this.tvSource, newsSourceTime);
            TextViewBindingAdapter.setText(this.tvTime, newsShowTitleString);
        }
    }
}
