/*
 * Declares the binding for a search-result row that shows an image, a title and a date, backed by
 * one bindable NewsSearchBean. The constructor stores the three view references a subclass passes
 * in. setNewsSearch is abstract, so pushing a bean into the views is left to a subclass, and
 * getNewsSearch returns the stored field. Every factory method ends in ViewDataBinding with
 * R.layout.item_new_image. The overloads without a component use DataBindingUtil's default one.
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
import com.talvenex.tong.bean.NewsSearchBean;

public abstract class ItemNewImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDate;

    /**
     * Stays null until a subclass sets it; getNewsSearch then returns that value as is.
     */
    @Bindable
    protected NewsSearchBean newsSearch;

    /**
     * The views arrive already looked up, and this class only keeps them in final fields.
     */
    protected ItemNewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvTitle, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
    }

    public abstract void setNewsSearch(@Nullable com.talvenex.tong.bean.NewsSearchBean newsSearch);

    @Nullable
    public NewsSearchBean getNewsSearch() {
        return newsSearch;
    }

    @NonNull
    public static ItemNewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, through the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewImageBinding bind(@NonNull View view) {
        // Use this for a view already inflated from item_new_image to get its binding without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates the item_new_image resource and returns the binding created for
        // it.
        return (ItemNewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_image, group, z, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemNewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_image, null, false, component);
    }

    @Deprecated
    public static ItemNewImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_new_image, because that layout id is what is passed to the
        // bind call.
        return (ItemNewImageBinding) ViewDataBinding.bind(component, view, R.layout.item_new_image);
    }
}
