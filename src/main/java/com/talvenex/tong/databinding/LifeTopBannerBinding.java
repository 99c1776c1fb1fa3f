/*
 * Gives typed access to the single banner ImageView of the item_life_top_banner layout and carries
 * a NewsBean variable for the layout's expressions. All inflate and bind overloads lead to
 * ViewDataBinding with that layout id. When the caller passes no binding component, the default
 * one from DataBindingUtil is used. The subclass behind setNews stores the bean, and getNews
 * returns it or null.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class LifeTopBannerBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setNews assigns it.
     */
    @Bindable
    protected NewsBean mNews;
    @NonNull
    public final ImageView bannerImage;

    protected LifeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }

    @NonNull
    public static LifeTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LifeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LifeTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root, when given,
        // only supplies the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_top_banner, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LifeTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_top_banner, null, false, bindingComponent);
    }

    public static LifeTopBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeTopBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_life_top_banner.
        return (LifeTopBannerBinding) bind(bindingComponent, view, R.layout.item_life_top_banner);
    }
}
