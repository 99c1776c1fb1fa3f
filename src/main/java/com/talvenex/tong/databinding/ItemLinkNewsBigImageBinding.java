/*
 * Declares the binding for a news list item with a picture, a divider, title, source, time and
 * comment texts, and one bindable news value. A subclass constructor passes in the view
 * references, and the final fields keep them. The news setter is left abstract, so a subclass
 * decides how a new bean reaches the views, and getNews returns whatever was stored. All static
 * inflate and bind methods end in ViewDataBinding calls with the item_link_news_big_image layout.
 * The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ItemLinkNewsBigImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvComment;

    /**
     * Null until a subclass assigns it, so getNews returns null for an item that has not been
     * given a bean.
     */
    @Bindable
    protected NewsBean news;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The view arguments are stored in
     * the same order they are given.
     */
    protected ItemLinkNewsBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicture, View viewDivider, TextView tvTitle, TextView tvSource, TextView tvTime, TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.viewDivider = viewDivider;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvComment = tvComment;
    }

    public abstract void setNews(@Nullable com.talvenex.tong.bean.NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }

    @NonNull
    public static ItemLinkNewsBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLinkNewsBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view already inflated from this item layout instead of inflating a
     * new one.
     */
    public static ItemLinkNewsBigImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLinkNewsBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_link_news_big_image with the given parent, attach
        // flag and component and returns its binding.
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_big_image, group, z, component);
    }

    @Deprecated
    @NonNull
    public static ItemLinkNewsBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_big_image, null, false, component);
    }

    @Deprecated
    public static ItemLinkNewsBigImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first here, the reverse of this method's own parameter order.
        return (ItemLinkNewsBigImageBinding) ViewDataBinding.bind(component, view, R.layout.item_link_news_big_image);
    }
}
