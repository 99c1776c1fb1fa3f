package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

/**
 * Holds five views of layout_header_link, which subclasses hand in through the constructor.
 */
public abstract class HeaderLinkBinding extends ViewDataBinding  {

    // views
    @b.m0_2
    public final RecyclerView recyclerView;
    @b.m0_2
    public final com.youth.banner.Banner banner;
    @b.m0_2
    public final RecyclerView recyclerViewTop;
    @b.m0_2
    public final RecyclerView recyclerViewBottom;
    @b.m0_2
    public final LinearLayout llRoot;

    /**
     * Parameter order must match the order in which subclasses pass their mapped views.
     */
    protected HeaderLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, com.youth.banner.Banner banner,
        RecyclerView recyclerViewTop, RecyclerView recyclerViewBottom, LinearLayout llRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.banner = banner;
        this.recyclerViewTop = recyclerViewTop;
        this.recyclerViewBottom = recyclerViewBottom;
        this.llRoot = llRoot;
    }

    public static HeaderLinkBinding bind(@b.m0_2 View view) {

        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static HeaderLinkBinding bindWithComponent(@b.m0_2 View view
        , @b.o0_2 Object bindingComponent) {

        // The cast holds only if the view was inflated from layout_header_link.
        return (HeaderLinkBinding)bind(bindingComponent, view, R.layout.layout_header_link);
    }

    @b.m0_2
    public static HeaderLinkBinding inflate(@b.m0_2 LayoutInflater inflater) {

        // No parent is given, so the inflated view is not attached and gets no layout params from
        // a parent.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }




    @b.m0_2
    public static HeaderLinkBinding inflate(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 ViewGroup root, boolean attachToRoot) {

        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @b.m0_2
    public static HeaderLinkBinding inflateWithParentAndComponent(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 ViewGroup root, boolean attachToRoot, @b.o0_2 Object bindingComponent) {

        // A non-null root supplies layout params. With attachToRoot true, the view is also added
        // to that root.
        return (HeaderLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_link
            , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @b.m0_2
    public static HeaderLinkBinding inflateWithComponent(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 Object bindingComponent) {

        return (HeaderLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_link, null, false, bindingComponent);
    }
}
