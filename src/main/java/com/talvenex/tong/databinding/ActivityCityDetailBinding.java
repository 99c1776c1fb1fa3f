/*
 * Binds the activity_city_detail layout to typed view references and one bindable NewsBean. Every
 * static inflate and bind overload ends in the data binding runtime with that layout id, uses the
 * default binding component when none is given, and casts the result to this type. The subclass
 * supplies setNews.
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

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.hjq.bar.TitleBar;

public abstract class ActivityCityDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected NewsBean mNews;

    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final CustomRefreshView refreshView;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Receives the views already located in the inflated hierarchy and keeps them in final fields,
     * so they stay fixed for the life of the binding.
     */
    protected ActivityCityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
        , CustomRefreshView refreshView
        , TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refreshView = refreshView;
        this.titleBar = titleBar;
    }


    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }

    @NonNull
    public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is not added to
        // any parent.
        return (ActivityCityDetailBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_city_detail, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCityDetailBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_city_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCityDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view instead of inflating one; the cast assumes the view came
        // from activity_city_detail.
        return (ActivityCityDetailBinding)ViewDataBinding.bind(bindingComponent, view, com.talvenex.tong.R.layout.activity_city_detail);
    }
}
