/*
 * Declares the binding for a news row with images on the left and right and texts for title,
 * source and time, plus a bindable NewsBean. The final fields hold views that a subclass hands to
 * the constructor. setNews is abstract, so a subclass fills the views from the bean, and getNews
 * reads back the stored field. The static inflate and bind methods all use
 * R.layout.item_news_h_child_v2. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemNewsHChildV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTime;

    /**
     * Null before any bean is set, so callers of getNews must handle a missing bean.
     */
    @Bindable
    protected NewsBean news;

    /**
     * Stores the two image views and three text views in the order given, after passing
     * _localFieldCount to ViewDataBinding.
     */
    protected ItemNewsHChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView tvTitle, TextView tvSource, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
    }

    public abstract void setNews(@Nullable com.talvenex.tong.bean.NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }

    @NonNull
    public static ItemNewsHChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsHChildV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsHChildV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from item_news_h_child_v2 instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewsHChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates item_news_h_child_v2 under group, attaching when z is true, and
        // returns the binding made for that layout.
        return (ItemNewsHChildV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h_child_v2, group, z, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewsHChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with a null parent and attach set to false.
        return (ItemNewsHChildV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h_child_v2, null, false, component);
    }

    @Deprecated
    public static ItemNewsHChildV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsHChildV2Binding) ViewDataBinding.bind(component, view, R.layout.item_news_h_child_v2);
    }
}
