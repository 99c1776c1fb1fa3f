package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/**
 * Holds the recycler, refresh view and title bar. Every inflate and bind path here uses
 * R.layout.activity_auth_token, so the view passed to bind must come from that layout.
 */
public abstract class ListRefreshBinding extends ViewDataBinding {

    @b.m0_2
    public final RecyclerView recyclerView;
    @b.m0_2
    public final CustomRefreshView refreshView;
    @b.m0_2
    public final TitleBar titleBar;

    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                 , RecyclerView recyclerView
                                                 , CustomRefreshView refreshView
                                                 , TitleBar titleBar
                                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.titleBar = titleBar;
    }

    @b.m0_2
    public static ListRefreshBinding inflate(@b.m0_2 LayoutInflater inflater) {
        // Uses the component returned by androidx.databinding.m_2.i() in place of an explicit one.
        return inflate(inflater, androidx.databinding.m_2.i());
    }

    @b.m0_2
    public static ListRefreshBinding inflate(@b.m0_2 LayoutInflater inflater, @b.o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
    }

    @Deprecated
    @b.m0_2
    public static ListRefreshBinding inflate(@b.m0_2 LayoutInflater inflater, @b.o0_2 ViewGroup root, boolean attachToRoot, @b.o0_2 Object bindingComponent) {
        // The cast assumes that inflating this layout yields a ListRefreshBinding. Any other
        // binding type throws ClassCastException.
        return (ListRefreshBinding) ViewDataBinding.y0(inflater, R.layout.activity_auth_token, root, attachToRoot, (Object) bindingComponent);
    }

    @Deprecated
    @b.m0_2
    public static ListRefreshBinding inflate(@b.m0_2 LayoutInflater inflater, @b.o0_2 Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ListRefreshBinding) ViewDataBinding.y0(inflater, R.layout.activity_auth_token, null, false, (Object) bindingComponent);
    }

    public static ListRefreshBinding bind(@b.m0_2 View view) {
        return bind(view, androidx.databinding.m_2.i());
    }

    @Deprecated
    public static ListRefreshBinding bind(@b.m0_2 View view, @b.o0_2 Object bindingComponent) {
        // The cast assumes the view was inflated from activity_auth_token.
        return (ListRefreshBinding) ViewDataBinding.i(bindingComponent, view, R.layout.activity_auth_token);
    }
}
