/*
 * An abstract data binding holder for R.layout.activity_trade_news_detail. It keeps the detail
 * screen's views (cover image, refresh view, title bar, four text views, a divider and a WebView)
 * and the bindable NewsBean they show. A subclass implements setNews, and getNews returns the
 * stored bean. The inflate and bind overloads without a component pass DataBindingUtil's default
 * one to the deprecated forms, which call ViewDataBinding for this layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.hjq.bar.TitleBar;

public abstract class TradeNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final CustomRefreshView refreshView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View divider;
    @NonNull
    public final WebView webView;
    /**
     * This class never assigns the field, so it is null unless a subclass sets it.
     */
    @Bindable
    protected NewsBean news;

    protected TradeNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, CustomRefreshView refreshView, TitleBar titleBar, TextView tvTitle,
        TextView tvSource, TextView tvTime, TextView tvContent, View divider, WebView webView) {
        // The view arguments are stored after the base constructor runs, one per final field, in
        // the order they are passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.refreshView = refreshView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.divider = divider;
        this.webView = webView;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        // The field is returned as is and may be null.
        return news;
    }

    @NonNull
    public static TradeNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the inflated view gets root's layout params
        // but is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trade_news_detail, root, attachToRoot, component);
    }

    @NonNull
    public static TradeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is detached until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trade_news_detail, null, false, component);
    }

    public static TradeNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_trade_news_detail layout.
        return (TradeNewsDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_trade_news_detail);
    }
}
