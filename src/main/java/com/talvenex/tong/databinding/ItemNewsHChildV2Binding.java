package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Base binding for item_news_h_child_v2, with left and right image views. The view fields are
 * final, and the subclass applies news in setNews.
 */
public abstract class ItemNewsHChildV2Binding extends ViewDataBinding {

    @m0_2
    public final ImageView ivLeft;

    @m0_2
    public final ImageView ivRight;

    @m0_2
    public final TextView tvTitle;

    @m0_2
    public final TextView tvSource;

    @m0_2
    public final TextView tvTime;

    /**
     * Written by the subclass's setNews. getNews only returns the stored value.
     */
    @Bindable
    protected NewsBean news;

    protected ItemNewsHChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView tvTitle, TextView tvSource, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
    }

    public abstract void setNews(@o0_2 com.talvenex.tong.bean.NewsBean news);

    @o0_2
    public NewsBean getNews() {
        return news;
    }

    @m0_2
    public static ItemNewsHChildV2Binding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static ItemNewsHChildV2Binding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_news_h_child_v2 layout.
     */
    public static ItemNewsHChildV2Binding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static ItemNewsHChildV2Binding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z, @o0_2 Object component) {
        return (ItemNewsHChildV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h_child_v2, group, z, component);
    }

    @Deprecated
    @m0_2
    public static ItemNewsHChildV2Binding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object component) {
        return (ItemNewsHChildV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_h_child_v2, null, false, component);
    }

    @Deprecated
    public static ItemNewsHChildV2Binding bind(@m0_2 View view, @o0_2 Object component) {
        return (ItemNewsHChildV2Binding) ViewDataBinding.bind(component, view, R.layout.item_news_h_child_v2);
    }
}
