package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

/**
 * Holds two recycler views and the refresh view of fragment_life_v2, which subclasses hand in.
 */
public abstract class LifeFragmentBinding extends ViewDataBinding  {

    // views
    @b.m0_2
    public final RecyclerView recyclerView;
    @b.m0_2
    public final RecyclerView recyclerViewExtra;
    @b.m0_2
    public final CustomRefreshView refreshView;

    /**
     * Parameter order must match the order in which subclasses pass their mapped views.
     */
    protected LifeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewExtra,
        CustomRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewExtra = recyclerViewExtra;
        this.refreshView = refreshView;
    }

    public static LifeFragmentBinding bind(@b.m0_2 View view) {

        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static LifeFragmentBinding bindWithComponent(@b.m0_2 View view
        , @b.o0_2 Object bindingComponent) {

        // The cast holds only if the view was inflated from fragment_life_v2.
        return (LifeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_life_v2);
    }

    @b.m0_2
    public static LifeFragmentBinding inflate(@b.m0_2 LayoutInflater inflater) {

        // No parent is given, so the inflated view is not attached and gets no layout params from
        // a parent.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }




    @b.m0_2
    public static LifeFragmentBinding inflate(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 ViewGroup root, boolean attachToRoot) {

        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @b.m0_2
    public static LifeFragmentBinding inflateWithParentAndComponent(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 ViewGroup root, boolean attachToRoot, @b.o0_2 Object bindingComponent) {

        // A non-null root supplies layout params. With attachToRoot true, the view is also added
        // to that root.
        return (LifeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life_v2
            , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @b.m0_2
    public static LifeFragmentBinding inflateWithComponent(@b.m0_2 LayoutInflater inflater
        , @b.o0_2 Object bindingComponent) {

        return (LifeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life_v2, null, false, bindingComponent);
    }
}
