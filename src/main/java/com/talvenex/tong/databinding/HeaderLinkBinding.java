/*
 * Declares the typed view fields for the layout_header_link layout (three lists, a banner and a
 * LinearLayout) and the static ways to obtain them, either by binding an existing view or by
 * inflating the layout. Each shortcut passes DataBindingUtil's default component to a deprecated
 * variant that takes the component explicitly. That variant calls ViewDataBinding's bind or
 * inflateInternal with this layout's resource id and casts the result. A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public abstract class HeaderLinkBinding extends ViewDataBinding  {

    // views
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.youth.banner.Banner banner;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerViewTop;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerViewBottom;
    @androidx.annotation.NonNull
    public final LinearLayout llRoot;

    /**
     * The fields are final, so the subclass must pass every view here. The local field count goes
     * to ViewDataBinding unchanged.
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

    /**
     * Wraps a view already inflated from layout_header_link, and the result is cast to
     * HeaderLinkBinding.
     */
    public static HeaderLinkBinding bind(@androidx.annotation.NonNull View view) {

        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static HeaderLinkBinding bindWithComponent(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {

        // The resource id is fixed to layout_header_link, so the component is the only choice the
        // caller makes.
        return (HeaderLinkBinding)bind(bindingComponent, view, R.layout.layout_header_link);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root to a container
     * later.
     */
    @androidx.annotation.NonNull
    public static HeaderLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }




    /**
     * With attachToRoot false, LayoutInflater uses the parent only for layout parameters and does
     * not add the view to it.
     */
    @androidx.annotation.NonNull
    public static HeaderLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {

        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderLinkBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {

        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (HeaderLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_link
            , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderLinkBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {

        return (HeaderLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_link, null, false, bindingComponent);
    }
}
