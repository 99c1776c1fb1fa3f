/*
 * Abstract binding for a list screen that exposes a RecyclerView, a CustomRefreshView and a
 * TitleBar as final fields. The static inflate and bind overloads differ only in how the view is
 * obtained. The shorter ones supply DataBindingUtil's default component and delegate to the
 * overloads that take a component. Those inflate or bind R.layout.activity_auth_token and cast the
 * result.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final CustomRefreshView refreshView;
    @androidx.annotation.NonNull
    public final TitleBar titleBar;

    /**
     * Subclass constructors pass in the views found in the layout; the fields are set once here
     * and never reassigned.
     */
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

    @androidx.annotation.NonNull
    public static ListRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent() in place of an explicit one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ListRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast only succeeds if the binding that data binding returns for activity_auth_token
        // is a ListRefreshBinding; otherwise it throws ClassCastException.
        return (ListRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_token, root, attachToRoot, (Object) bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, the root's XML layout parameters are not applied until the caller adds
        // the view to a container.
        return (ListRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_token, null, false, (Object) bindingComponent);
    }

    public static ListRefreshBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRefreshBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds an already inflated view, which must come from activity_auth_token for the cast to
        // hold.
        return (ListRefreshBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_auth_token);
    }
}
