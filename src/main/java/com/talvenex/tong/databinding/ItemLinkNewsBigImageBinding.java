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
 * Base binding for item_link_news_big_image. The view fields are fixed at construction, and the
 * subclass applies news to them in setNews.
 */
public abstract class ItemLinkNewsBigImageBinding extends ViewDataBinding {

    @m0_2
    public final ImageView ivPicture;

    @m0_2
    public final View viewDivider;

    @m0_2
    public final TextView tvTitle;

    @m0_2
    public final TextView tvSource;

    @m0_2
    public final TextView tvTime;

    @m0_2
    public final TextView tvComment;

    /**
     * Written by the subclass's setNews. getNews only reads it back.
     */
    @Bindable
    protected NewsBean news;

    protected ItemLinkNewsBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicture, View viewDivider, TextView tvTitle, TextView tvSource, TextView tvTime, TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.viewDivider = viewDivider;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvComment = tvComment;
    }

    public abstract void setNews(@o0_2 com.talvenex.tong.bean.NewsBean news);

    @o0_2
    public NewsBean getNews() {
        return news;
    }

    @m0_2
    public static ItemLinkNewsBigImageBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static ItemLinkNewsBigImageBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_link_news_big_image layout.
     */
    public static ItemLinkNewsBigImageBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static ItemLinkNewsBigImageBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z, @o0_2 Object component) {
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_big_image, group, z, component);
    }

    @Deprecated
    @m0_2
    public static ItemLinkNewsBigImageBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object component) {
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_big_image, null, false, component);
    }

    @Deprecated
    public static ItemLinkNewsBigImageBinding bind(@m0_2 View view, @o0_2 Object component) {
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.bind(component, view, R.layout.item_link_news_big_image);
    }
}
