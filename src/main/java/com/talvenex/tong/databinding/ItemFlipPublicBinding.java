/*
 * Abstract binding for the item_flip_public layout. It exposes a RecyclerView and a plain View,
 * and holds two bindable variables: a list of NewsBean and a click listener. The getters return
 * the protected fields. The abstract setters are where an implementing class assigns them and
 * schedules the view update. The bind and inflate overloads mirror each other, with the short
 * forms passing DataBindingUtil.getDefaultComponent().
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public abstract class ItemFlipPublicBinding extends ViewDataBinding {

    @Bindable protected View.OnClickListener clickListener;
    /**
     * Both variables stay null until their setters run, and the getters return them unchanged.
     */
    @Bindable protected List<NewsBean> newsList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as a plain View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View contentView;

    protected ItemFlipPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }

    public static ItemFlipPublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFlipPublicBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemFlipPublicBinding) bind(component, view, R.layout.item_flip_public);
    }

    @NonNull
    public static ItemFlipPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlipPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters to the inflated view.
        // With true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFlipPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_flip_public, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFlipPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout's root gets no layout parameters until it is
        // added to a container.
        return inflateInternal(inflater, R.layout.item_flip_public, null, false, component);
    }

    /**
     * getNewsList returns this field as is, so whether it holds null or a list depends only on
     * what an implementation stores here.
     */
    public abstract void setNewsList(@Nullable List<NewsBean> newsList);

    @Nullable
    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
