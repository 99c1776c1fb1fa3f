package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Abstract binding for item_life_top_banner, holding one banner image and a news item.
 */
public abstract class LifeTopBannerBinding extends ViewDataBinding {

    @Bindable
    protected NewsBean mNews;
    @m0_2
    public final ImageView bannerImage;

    protected LifeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * getNews only reads mNews, so an implementation must assign it here.
     */
    public abstract void setNews(@o0_2 NewsBean news);

    @o0_2
    public NewsBean getNews() {
        return mNews;
    }

    @m0_2
    public static LifeTopBannerBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static LifeTopBannerBinding inflate(@m0_2 LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static LifeTopBannerBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot, @o0_2 Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_top_banner, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static LifeTopBannerBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_top_banner, null, false, bindingComponent);
    }

    /**
     * The view must be the root of item_life_top_banner for the cast below to hold.
     */
    public static LifeTopBannerBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeTopBannerBinding bind(@m0_2 View view, @o0_2 Object bindingComponent) {
        return (LifeTopBannerBinding) bind(bindingComponent, view, R.layout.item_life_top_banner);
    }
}
