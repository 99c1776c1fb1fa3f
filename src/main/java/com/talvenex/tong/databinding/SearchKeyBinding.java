/*
 * Binding base for the item_search_key layout that carries one String keyword for the layout's
 * expressions and exposes no view fields. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind. Calls without a component use DataBindingUtil's default one. setKeyword is
 * abstract, and getKeyword returns mKeyword or null.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;

public abstract class SearchKeyBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setKeyword assigns it.
     */
    @Bindable
    protected String mKeyword;

    protected SearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setKeyword(@Nullable String keyword);

    @Nullable
    public String getKeyword() {
        return mKeyword;
    }

    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root, if given,
        // only shapes the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_key, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_key, null, false, bindingComponent);
    }

    public static SearchKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKeyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_search_key.
        return (SearchKeyBinding) bind(bindingComponent, view, R.layout.item_search_key);
    }
}
