/*
 * Gives typed access to the seven views of the item_trade_first_child layout: a cover image, a
 * content container, four text views and a divider. It also carries a NewsBean variable for the
 * layout's expressions. All inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads reach ViewDataBinding.bind. DataBindingUtil's default
 * component is used when the caller gives none. setNews is abstract, so a subclass stores the bean
 * and schedules the view update, while getNews reads it back.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class TradeFirstChildBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    /**
     * Stays null until a subclass's setNews assigns it.
     */
    @Bindable
    protected NewsBean mNews;

    protected TradeFirstChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage,
            LinearLayout contentLayout, TextView titleText, TextView sourceText, TextView timeText,
            TextView countText, View divider) {
        // The base constructor must run first. The view fields are then assigned once and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.countText = countText;
        this.divider = divider;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }

    @NonNull
    public static TradeFirstChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TradeFirstChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeFirstChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_first_child, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TradeFirstChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so the root has no container layout params until it is
        // added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_first_child, null, false, bindingComponent);
    }

    public static TradeFirstChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeFirstChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_trade_first_child.
        return (TradeFirstChildBinding) bind(bindingComponent, view, R.layout.item_trade_first_child);
    }
}
