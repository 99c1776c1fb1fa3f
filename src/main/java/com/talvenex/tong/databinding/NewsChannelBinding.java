package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

/**
 * Abstract binding for item_news_channel. It binds one channel entry
 * (NewsChannelBean.ChannelBean), not the whole NewsChannelBean.
 */
public abstract class NewsChannelBinding extends ViewDataBinding {

    @m0_2
    public final ImageView iconImage;
    @m0_2
    public final RecyclerView recycler;
    @m0_2
    public final TextView nameText;
    @m0_2
    public final TextView subtitleText;
    @m0_2
    public final TextView countText;
    @m0_2
    public final ImageView arrowImage;

    @Bindable
    protected NewsChannelBean.ChannelBean mChannel;

    protected NewsChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
            RecyclerView recycler, TextView nameText, TextView subtitleText, TextView countText,
            ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.recycler = recycler;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.arrowImage = arrowImage;
    }

    /**
     * getChannel only reads mChannel, so an implementation must assign it here.
     */
    public abstract void setChannel(@o0_2 NewsChannelBean.ChannelBean channel);

    @o0_2
    public NewsChannelBean.ChannelBean getChannel() {
        return mChannel;
    }

    @m0_2
    public static NewsChannelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static NewsChannelBinding inflate(@m0_2 LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is detached and its root layout params
        // are not resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static NewsChannelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot, @o0_2 Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static NewsChannelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel, null, false, bindingComponent);
    }

    /**
     * The view must be the root of item_news_channel, because the cast below assumes that layout's
     * binding.
     */
    public static NewsChannelBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsChannelBinding bind(@m0_2 View view, @o0_2 Object bindingComponent) {
        return (NewsChannelBinding) bind(bindingComponent, view, R.layout.item_news_channel);
    }
}
