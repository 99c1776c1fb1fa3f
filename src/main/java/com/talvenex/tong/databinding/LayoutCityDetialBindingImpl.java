/*
 * Binds one NewsBean to a layout with a LinearLayout root. setNews stores the bean, marks it dirty
 * and requests a rebind, and executeBindings later copies the bean's topic, lead title and
 * subtitle into three text views. The lead-title and subtitle views are set to View.GONE whenever
 * their text is null or empty. mDirtyFlags is the state shared between the setter and the rebind
 * pass; it is guarded by synchronized(this) and cleared by executeBindings before any view is
 * written. The layout's other views are only located and passed to the superclass; this class
 * never writes to them.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public class LayoutCityDetialBindingImpl extends LayoutCityDetialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3, which hold the root and
     * the text views this class writes to, are not in this map; mapBindings finds them through
     * their tags, which is why the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tvGz, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
        sViewsWithIds.put(R.id.tvIntro, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.tvSection2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subTitleText;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction on;
     * the constructor then narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutCityDetialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one more than the highest slot used, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCityDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.talvenex.tong.widget.ExpandTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Slot 0 holds the root LinearLayout and slot 3 the subtitle view; both are kept in
        // private fields because only this class writes to them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleText = (android.widget.TextView) bindings[3];
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        // setRootTag and invalidateAll come after every field is assigned, so the first rebind
        // finds all the views in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask that executeBindings
                // tests, so a full refresh rewrites all three text views even if news was never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits that only the initial -1L carries.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.news (news) is handled here. Ids are specific to this binding, since the
        // list item uses 4.
        if (com.talvenex.tong.BR.news == variableId) {
            setNews((com.talvenex.tong.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNews(@Nullable com.talvenex.tong.bean.NewsBean news) {
        this.news = news;
        synchronized(this) {
            // 0x1 marks news as changed; combined with the 0x2 left by the constructor, the first
            // pass sees 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested; the views themselves are updated
        // later, in executeBindings.
        notifyPropertyChanged(com.talvenex.tong.BR.news);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setNews that arrives during
            // this pass sets a fresh bit and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.talvenex.tong.bean.NewsBean news = this.news;
        java.lang.String newsALeadTitle = null;
        int contentTextVisibility = 0;
        java.lang.String tradeColumnSYSTOPIC = null;
        java.lang.String newsASubTitle = null;
        int subTitleTextVisibility = 0;
        boolean contentTextALeadTitleAndroidIsEmptyContentTextALeadTitleNews = false;
        boolean subTitleTextVisibilityAndroidIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With news null all three strings stay null; TextUtils.isEmpty(null) is true, so
                // both optional views are hidden and the title text is cleared.
                if (news != null) {
                    // read news.aLeadTitle
                    newsALeadTitle = news.getA_leadTitle();
                    // read news.sYS_TOPIC
                    tradeColumnSYSTOPIC = news.getsYS_TOPIC();
                    // read news.aSubTitle
                    newsASubTitle = news.getA_subTitle();
                }

            // read TextUtils.isEmpty(news.aLeadTitle)
            contentTextALeadTitleAndroidIsEmptyContentTextALeadTitleNews = android.text.TextUtils.isEmpty(newsALeadTitle);
            // read TextUtils.isEmpty(news.aSubTitle)
            subTitleTextVisibilityAndroidIsEmpty = android.text.TextUtils.isEmpty(newsASubTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentTextALeadTitleAndroidIsEmptyContentTextALeadTitleNews) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subTitleTextVisibilityAndroidIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(news.aLeadTitle) ? View.GONE : View.VISIBLE
                contentTextVisibility = ((contentTextALeadTitleAndroidIsEmptyContentTextALeadTitleNews) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(news.aSubTitle) ? View.GONE : View.VISIBLE
                subTitleTextVisibility = ((subTitleTextVisibilityAndroidIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text and visibility are written only when bit 0x1 or 0x2 was set in the snapshot;
        // otherwise the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a lead title of "" and a subtitle of "Port" give contentText GONE with
            // empty text, and subTitleText VISIBLE showing "Port".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, newsASubTitle);
            this.subTitleText.setVisibility(subTitleTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tradeColumnSYSTOPIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, newsALeadTitle);
            this.contentText.setVisibility(contentTextVisibility);
        }
    }
}
