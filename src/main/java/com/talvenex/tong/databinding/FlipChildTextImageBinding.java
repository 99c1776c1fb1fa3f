/*
 * Gives typed access to the views of the item_flip_child_text_image layout and carries one
 * NewsBean variable for its binding expressions. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind. When the caller supplies no binding component, the default one from
 * DataBindingUtil is used. setNews is abstract, so the concrete subclass stores the bean and
 * schedules the view update, while getNews only reads it back.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class FlipChildTextImageBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setNews assigns it, which is why getNews is nullable.
     */
    @Bindable
    protected NewsBean mNews;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;

    protected FlipChildTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage, View divider,
            RecyclerView recycler, TextView titleText, TextView subtitleText, TextView dateText) {
        // _localFieldCount tells the base class how many observable fields the layout's
        // expressions listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }

    @NonNull
    public static FlipChildTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both public
        // inflate paths load the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlipChildTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlipChildTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_text_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FlipChildTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the item is inflated detached and carries no parent
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_text_image, null, false, bindingComponent);
    }

    public static FlipChildTextImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlipChildTextImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_flip_child_text_image.
        return (FlipChildTextImageBinding) bind(bindingComponent, view, R.layout.item_flip_child_text_image);
    }
}
