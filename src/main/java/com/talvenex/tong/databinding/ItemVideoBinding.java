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
import com.talvenex.tong.bean.VideoBean;

/**
 * Base binding for item_video. It holds the cover, title, duration and count views, and the
 * subclass applies videoItem to them.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {

    @m0_2
    public final ImageView ivCover;

    @m0_2
    public final TextView tvTitle;

    @m0_2
    public final TextView tvDuration;

    @m0_2
    public final TextView tvCount;

    /**
     * Written by the subclass's setVideoItem. getVideoItem only reads it back.
     */
    @Bindable
    protected VideoBean.VideoItemBean videoItem;

    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvTitle, TextView tvDuration, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.tvCount = tvCount;
    }

    public abstract void setVideoItem(@o0_2 com.talvenex.tong.bean.VideoBean.VideoItemBean videoItem);

    @o0_2
    public VideoBean.VideoItemBean getVideoItem() {
        return videoItem;
    }

    @m0_2
    public static ItemVideoBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static ItemVideoBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_video layout.
     */
    public static ItemVideoBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static ItemVideoBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z, @o0_2 Object component) {
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, group, z, component);
    }

    @Deprecated
    @m0_2
    public static ItemVideoBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object component) {
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, null, false, component);
    }

    @Deprecated
    public static ItemVideoBinding bind(@m0_2 View view, @o0_2 Object component) {
        return (ItemVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_video);
    }
}
