/*
 * Abstract binding for the header_news_v2 layout. It holds three plain views, an info layout, ten
 * text views and a WebView. It also holds two bindable values: a click listener and a NewsBean.
 * The abstract setters are where a subclass stores those values; the getters return whatever the
 * fields hold, or null. All inflate overloads funnel into ViewDataBinding.inflateInternal with the
 * header_news_v2 layout id, and bind attaches to a view already inflated from that layout.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class HeaderNewsV2Binding extends ViewDataBinding {
    /**
     * The three View fields are typed as plain View, so only base View methods are reachable
     * through them without a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView moreText;
    /**
     * Nothing here loads content into the WebView; that is left to the code holding this binding.
     */
    @NonNull
    public final WebView webView;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Null until a setter stores a value; getNews returns this field without copying it.
     */
    @Bindable
    protected NewsBean news;

    /**
     * Takes fifteen views by position. Ten of them are TextView, so the compiler cannot catch a
     * subclass passing two of them swapped.
     */
    protected HeaderNewsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, View topView, View middleView, View bottomView, LinearLayout infoLayout, TextView titleText, TextView sourceText, TextView timeText, TextView commentText, TextView tagText, TextView authorText, TextView readText, TextView likeText, TextView collectText, TextView moreText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.commentText = commentText;
        this.tagText = tagText;
        this.authorText = authorText;
        this.readText = readText;
        this.likeText = likeText;
        this.collectText = collectText;
        this.moreText = moreText;
        this.webView = webView;
    }

    /**
     * Implemented in a subclass. getClickListener only reads the clickListener field, so it
     * reflects this setter only if the implementation writes that field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return this.news;
    }

    @NonNull
    public static HeaderNewsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, so the result has no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderNewsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderNewsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates header_news_v2 and returns its binding; attachToRoot decides whether root
        // receives the view or only lends layout params.
        return (HeaderNewsV2Binding)ViewDataBinding.<HeaderNewsV2Binding>inflateInternal(inflater, R.layout.header_news_v2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HeaderNewsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HeaderNewsV2Binding)ViewDataBinding.<HeaderNewsV2Binding>inflateInternal(inflater, R.layout.header_news_v2, null, false, component);
    }

    public static HeaderNewsV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderNewsV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on the view or makes one for header_news_v2, cast to this
        // type.
        return (HeaderNewsV2Binding)ViewDataBinding.bind(component, view, R.layout.header_news_v2);
    }
}
