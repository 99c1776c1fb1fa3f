/*
 * Fills a news item layout from a NewsBean: the main image, the lead title and its color, the
 * source, time and count texts, and the visibility of the title, source and divider. setNews, or
 * setVariable with BR.item, stores the bean and raises bit 0x1 in mDirtyFlags; invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears those flags under the object lock, then rewrites
 * every bound view whenever either bit is set. The bean is read only in that pass, so changes
 * inside it show up only after it is set again or the binding is invalidated.
 */
package com.talvenex.tong.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class ItemChannelBigImageBindingImpl extends ItemChannelBigImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the two views that have ids but no binding expression slots 7 and 8 of the bindings
     * array. The private constructor reads them at those indices.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll, 7);
        viewsWithIds.put(R.id.ivShare, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemChannelBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0, the six bound views at 1 to 6, and the two id-only views
        // at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public void setNews(@Nullable NewsBean news) {
        this.news = news;
        // The bit is ORed in under the same lock that executeBindings uses to snapshot and clear.
        // A set that races a rebind is therefore either picked up by that pass or left for the
        // next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.item is the same variable id that setVariable accepts.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        // requestRebind schedules a pass instead of binding at once, so several sets before the
        // next frame collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits raised while the views are being
        // updated are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int aPrimaryColor = 0;
        android.text.SpannableStringBuilder aCountString = null;
        String aTimeString = null;
        java.lang.String aLeadTitle = null;
        java.lang.String a_source = null;
        java.lang.String a_picMiddle = null;
        // local fields
        boolean aAuthorIsEmpty = false;
        boolean aLeadTitleIsEmpty = false;
        boolean leadTitleAndSourceEmpty = false;
        int aLeadTitleIsEmptyViewVISIBLEViewGONE = 0;
        int aLeadTitleIsEmptyViewGONEViewVISIBLE = 0;
        int leadTitleAndSourceEmptyViewGONEViewVISIBLE = 0;
        NewsBean news = this.news;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean every value keeps its default: null texts and image, and color 0. A
            // null lead title counts as empty, so the title is hidden and the source shown;
            // because the source is empty too, the divider is hidden.
            if (news != null) {
                // read news.A_picMiddle
                a_picMiddle = news.getA_picMiddle();
                // read news.A_source
                a_source = news.getA_source();
                // read news.showTitleString
                aCountString = news.showTitleString();
                // read news.A_leadTitle
                aLeadTitle = news.getA_leadTitle();
                // read news.showTime
                aTimeString = news.showTime();
                // read news.getPrimaryColor
                aPrimaryColor = news.getPrimaryColor();
            }


            // read TextUtils.isEmpty(news.A_leadTitle)
            aLeadTitleIsEmpty = android.text.TextUtils.isEmpty(aLeadTitle);
            // Bit 0x8 is raised only when the lead title is empty, and the source emptiness check
            // below runs only when 0x8 is set.
            if ((dirtyFlags & 0x3L) != 0) {
                if (aLeadTitleIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read TextUtils.isEmpty(news.A_leadTitle) ? View.VISIBLE : View.GONE
            aLeadTitleIsEmptyViewVISIBLEViewGONE = ((aLeadTitleIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(news.A_leadTitle) ? View.GONE : View.VISIBLE
            aLeadTitleIsEmptyViewGONEViewVISIBLE = ((aLeadTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // read TextUtils.isEmpty(news.A_source)
            aAuthorIsEmpty = android.text.TextUtils.isEmpty(a_source);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // read TextUtils.isEmpty(news.A_leadTitle) ? TextUtils.isEmpty(news.A_source) : false
            leadTitleAndSourceEmpty = ((aLeadTitleIsEmpty) ? (aAuthorIsEmpty) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                // Worked cases: title "" with source "Agency" gives false, so the divider stays
                // visible. Title "" with source "" gives true. A non-empty title gives false
                // whatever the source, because aAuthorIsEmpty keeps its default false when 0x8 was
                // not raised.
                if (leadTitleAndSourceEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // the divider is hidden only when both the lead title and the source are empty
            leadTitleAndSourceEmptyViewGONEViewVISIBLE = ((leadTitleAndSourceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and source exclude each other: an empty lead title hides the title text and
            // shows the source, and a non-empty one does the reverse, so exactly one of the two is
            // visible.
            com.talvenex.tong.utils.ViewBindingAdapters.loadFullImage(this.imageMain, a_picMiddle);
            TextViewBindingAdapter.setText(this.titleText, aLeadTitle);
            com.talvenex.tong.utils.ViewBindingAdapters.setLeaderColor(this.titleText, aPrimaryColor);
            this.titleText.setVisibility(aLeadTitleIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sourceText, a_source);
            this.sourceText.setVisibility(aLeadTitleIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.dateText, aTimeString);
            TextViewBindingAdapter.setText(this.countText, aCountString);
            this.divider.setVisibility(leadTitleAndSourceEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        } else {
            // Any other id returns false so the caller can tell the variable was not taken. A
            // non-null object of another type passed with BR.item throws ClassCastException in the
            // cast above.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still due. This includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. Both bits lie within the 0x3
            // mask, so the next pass still rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the local field count passed to super is 0,
        // so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ItemChannelBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[3]
        );
        // Clears the binding markers that mapBindings used to locate these views.
        this.imageMain.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The first pass fills the views even if setNews is never called, using the null-bean
        // defaults.
        invalidateAll();
    }
}
