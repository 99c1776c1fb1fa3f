/*
 * Exposes the views of the layout_header_strait_link layout, two Banner widgets and two
 * RecyclerViews, as typed final fields, with no bindable variables. Every inflate and bind
 * overload ends in the data binding runtime with that layout id. Each uses the default binding
 * component when none is passed and casts the result to this type.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.youth.banner.Banner;

public abstract class LayoutHeaderStraitLinkBinding extends ViewDataBinding {

    @NonNull
    public final Banner bottomBanner;
    @NonNull
    public final RecyclerView recyclerBottom;
    @NonNull
    public final RecyclerView recyclerTop;
    @NonNull
    public final Banner topBanner;
    /**
     * Parameters arrive as top banner, bottom banner, top recycler, bottom recycler, an order that
     * differs from the field declarations; a subclass must pass views in this parameter order.
     */
    protected LayoutHeaderStraitLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner topBanner
        , Banner bottomBanner
        , RecyclerView recyclerTop
        , RecyclerView recyclerBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
    }


    @NonNull
    public static LayoutHeaderStraitLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderStraitLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHeaderStraitLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false mean the inflated root is returned detached.
        return (LayoutHeaderStraitLinkBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_header_strait_link, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutHeaderStraitLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutHeaderStraitLinkBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.layout_header_strait_link, root, attachToRoot, bindingComponent);
    }

    public static LayoutHeaderStraitLinkBinding bind(@NonNull View view) {
        // Same as the deprecated overload, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHeaderStraitLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view; the cast assumes it was inflated from layout_header_strait_link.
        return (LayoutHeaderStraitLinkBinding)ViewDataBinding.bind(bindingComponent, view, com.talvenex.tong.R.layout.layout_header_strait_link);
    }
}
