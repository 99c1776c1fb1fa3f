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

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Abstract binding for item_flip_child_text_image. The view fields are assigned once here and
 * never reassigned. The subclass supplies setNews and the actual binding of values to views.
 */
public abstract class FlipChildTextImageBinding extends ViewDataBinding {

    @Bindable
    protected NewsBean mNews;
    @m0_2
    public final ConstraintLayout rootLayout;
    @m0_2
    public final ImageView leftImage;
    @m0_2
    public final ImageView rightImage;
    @m0_2
    public final View divider;
    @m0_2
    public final RecyclerView recycler;
    @m0_2
    public final TextView titleText;
    @m0_2
    public final TextView subtitleText;
    @m0_2
    public final TextView dateText;

    protected FlipChildTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage, View divider,
            RecyclerView recycler, TextView titleText, TextView subtitleText, TextView dateText) {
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

    /**
     * getNews only reads mNews, so an implementation must assign mNews here or getNews will return
     * a stale value.
     */
    public abstract void setNews(@o0_2 NewsBean news);

    @o0_2
    public NewsBean getNews() {
        return mNews;
    }

    @m0_2
    public static FlipChildTextImageBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static FlipChildTextImageBinding inflate(@m0_2 LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container, and
        // the view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static FlipChildTextImageBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot, @o0_2 Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_text_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static FlipChildTextImageBinding inflate(@m0_2 LayoutInflater inflater,
            @o0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_child_text_image, null, false, bindingComponent);
    }

    /**
     * The view must be the root of item_flip_child_text_image. The cast below assumes the binding
     * created for that layout.
     */
    public static FlipChildTextImageBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlipChildTextImageBinding bind(@m0_2 View view, @o0_2 Object bindingComponent) {
        return (FlipChildTextImageBinding) bind(bindingComponent, view, R.layout.item_flip_child_text_image);
    }
}
