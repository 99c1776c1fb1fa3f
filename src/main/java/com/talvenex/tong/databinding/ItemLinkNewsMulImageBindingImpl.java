/*
 * Binds a NewsBean to a news row with three text views: the title, the lead title shown in
 * timeText, and a source/time line. setNews, reached directly or through setVariable, stores the
 * bean, ORs bit 1 into dirtyFlags and requests a rebind. executeBindings then copies and clears
 * the flags under the instance lock, reads the bean once, and writes the three texts and
 * timeText's visibility. The adapter is only stored: it sets no flag and requests no rebind.
 */
package com.talvenex.tong.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.NewsBean;

public class ItemLinkNewsMulImageBindingImpl extends ItemLinkNewsMulImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the views that have ids but no binding expression, the divider and the image recycler,
     * to slots 4 and 5 of the bindings array that the private constructor reads.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the news changed and bit 4 means a full rebind. Bits 8 and 16 are only ever set
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout container;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.imageRecycler, 5);
    }

    public ItemLinkNewsMulImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array (slots 0 to 5). It must cover the highest index
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private ItemLinkNewsMulImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[5], (View)bindings[4], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        // All bits set, so the row counts as pending. The invalidateAll call at the end of the
        // constructor replaces this with 4.
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout)bindings[0];
        // Clears the tags the layout used to locate these views during mapBindings.
        this.container.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.sourceText.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable RefreshListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        // Locked because executeBindings reads and zeroes the same field under this lock, so a bit
        // set here cannot fall between that read and that clear.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Uses BR.item, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear together. A setNews that arrives while views are being written
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SpannableStringBuilder titleStringNewsBean = null;
        String a_leadTitleNewsBean = null;
        String sourceTimeStringNewsBean = null;
        boolean isA_leadTitleNewsBeanEmpty = false;
        int timeTextVisibility = 0;
        NewsBean newsBean = this.news;
        // Mask 5 is bit 1 or bit 4, so either a new bean or a full invalidate recomputes
        // everything.
        long dirtyFlags2 = dirtyFlags & 5L;
        if (dirtyFlags2 != 0L) {
            if (newsBean != null) {
                a_leadTitleNewsBean = newsBean.getA_leadTitle();
                // titleText gets showTitleString() and sourceText gets sourceTime(); the spannable
                // keeps any styling spans.
                titleStringNewsBean = newsBean.showTitleString();
                sourceTimeStringNewsBean = newsBean.sourceTime();
            }

            // True for null or "", so a null bean or an empty lead title both hide timeText.
            isA_leadTitleNewsBeanEmpty = TextUtils.isEmpty(a_leadTitleNewsBean);
            if (dirtyFlags2 != 0L) {
                // Records which branch was taken on the local copy only; nothing below reads bits
                // 8 or 16.
                dirtyFlags |= isA_leadTitleNewsBeanEmpty ? 16L : 8L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE. For example, a lead title of "" makes timeText
            // GONE, while "Hot" makes it VISIBLE and shows "Hot".
            timeTextVisibility = isA_leadTitleNewsBeanEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleStringNewsBean);
            TextViewBindingAdapter.setText(this.timeText, a_leadTitleNewsBean);
            this.timeText.setVisibility(timeTextVisibility);
            TextViewBindingAdapter.setText(this.sourceText, sourceTimeStringNewsBean);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id BR.item sets the news and id BR.adapter the adapter; other ids return false.
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                this.setNews((NewsBean)variable);
                break;
            case com.talvenex.tong.BR.adapter:
                this.setAdapter((RefreshListAdapter)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; bit 4 alone passes the 5 mask, so every view is
            // rewritten.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
