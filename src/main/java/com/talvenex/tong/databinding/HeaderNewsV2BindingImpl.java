/*
 * Binds a NewsBean and a click listener into the news header's views. The constructor maps sixteen
 * slots, keeps slot 0 as the root ConstraintLayout and clears the lookup tags. The two setters
 * store their value, set a dirty bit and request a rebind; setVariable routes to them by id.
 * executeBindings takes the dirty bits under the lock and then recomputes and writes only the view
 * groups those bits touch. All shared state is the dirty word plus the news and clickListener
 * fields.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.utils.TimeUtils;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public class HeaderNewsV2BindingImpl extends HeaderNewsV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 15 are views found by id alone, such as dividers, the web view and the share
        // row; slots 0 to 9 are found through tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tvShareText, 13);
        sViewsWithIds.put(R.id.llShare, 14);
        sViewsWithIds.put(R.id.line3, 15);
    }
    /**
     * Dirty bits are 0x1 for news, 0x2 for the click listener and 0x4 for a full invalidate.
     * executeBindings adds 0x8 to 0x40 to its local copy only to choose between null and non-null
     * news.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public HeaderNewsV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderNewsV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (View) bindings[12]
            , (View) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (WebView) bindings[11]
            );
        // Slot 0 is the root view, kept here because the parent class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view so they no longer carry
        // binding markers.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.tagText.setTag(null);
        this.readText.setTag(null);
        this.likeText.setTag(null);
        this.sourceText.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, and 0x4 matches both the 0x5 and 0x6 masks, so
                // the next pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, which lasts until executeBindings has taken a
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than news or clickListener returns false, so a caller can tell that this
        // layout does not use that variable.
        if (com.talvenex.tong.BR.news == variableId) {
            setNews((NewsBean) variable);
        }
        else if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsBean News) {
        this.news = News;
        synchronized(this) {
            // The OR happens under the lock, so a bit set after executeBindings has taken its
            // snapshot survives to the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.news);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags together means that changes made during the pass are not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean news = this.news;
        String newsA_pubTime = null;
        String newsGetEditorInfo = null;
        String newsSourceIfo = null;
        String stringFormatSourceInfoTextAndroidStringSourceNewsSourceIfo = null;
        String stringFormatSourceTextAndroidStringNewsEditorNewsGetEditorInfo = null;
        String newsSYS_TOPIC = null;
        String timeTextTimeUtilsFormatRelativeNewsA_pubTime = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean newsIsNull = false;
        java.lang.String newsIsNullNewsGetEditorInfoNewsGetEditorInfo = null;
        java.lang.String newsIsNullNewsSourceIfoNewsSourceIfo = null;

        // For example, after only setNews on a bound view, the flags are 0x1: 0x1 & 0x5 is
        // nonzero, so this block runs, while 0x1 & 0x6 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (news != null) {
                        // read news.a_pubTime
                        newsA_pubTime = news.getA_pubTime();
                        // read news.sYS_TOPIC
                        newsSYS_TOPIC = news.getsYS_TOPIC();
                    }
                    // read news == null
                    newsIsNull = (news) == (null);
                // When news is non-null, bits 0x8 and 0x20 are added so that editor info and
                // source are read below. When news is null, 0x10 and 0x40 are added instead and
                // those reads are skipped.
                if((dirtyFlags & 0x5L) != 0) {
                    if(newsIsNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TimeUtils.formatRelative(news.a_pubTime)
                    timeTextTimeUtilsFormatRelativeNewsA_pubTime = TimeUtils.formatRelative(newsA_pubTime);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                    if (news != null) {
                        // read news.getEditorInfo()
                        newsGetEditorInfo = news.getEditorInfo();
                    }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                    if (news != null) {
                        // read news.getSourceIfo()
                        newsSourceIfo = news.getSourceIfo();
                    }
        }

        // A null news gives an empty string to each format argument, so the editor and source
        // strings still render with an empty value rather than a null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read news == null ? "" : news.getEditorInfo()
                newsIsNullNewsGetEditorInfoNewsGetEditorInfo = ((news) == (null)) ? ("") : (newsGetEditorInfo);
                // read news == null ? "" : news.getSourceIfo()
                newsIsNullNewsSourceIfoNewsSourceIfo = ((news) == (null)) ? ("") : (newsSourceIfo);
                    // read @string/news_editor
                    stringFormatSourceTextAndroidStringNewsEditorNewsGetEditorInfo = (sourceText.getResources().getString(R.string.news_editor, newsIsNullNewsGetEditorInfoNewsGetEditorInfo));
                    // read @string/source
                    stringFormatSourceInfoTextAndroidStringSourceNewsSourceIfo = (this.sourceText.getResources().getString(R.string.source, newsIsNullNewsSourceIfoNewsSourceIfo));
        }
        // Runs on a listener change or a full invalidate; passing a null listener removes the
        // handler from all five views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.timeText.setOnClickListener(clickListener);
            this.commentText.setOnClickListener(clickListener);
            this.tagText.setOnClickListener(clickListener);
            this.readText.setOnClickListener(clickListener);
            this.likeText.setOnClickListener(clickListener);
        }
        // sourceText receives the news_editor string and collectText receives the source string.
        // moreText shows the topic value as it is, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, timeTextTimeUtilsFormatRelativeNewsA_pubTime);
            TextViewBindingAdapter.setText(this.sourceText, stringFormatSourceTextAndroidStringNewsEditorNewsGetEditorInfo);
            TextViewBindingAdapter.setText(this.collectText, stringFormatSourceInfoTextAndroidStringSourceNewsSourceIfo);
            TextViewBindingAdapter.setText(this.moreText, newsSYS_TOPIC);
        }
    }
}
