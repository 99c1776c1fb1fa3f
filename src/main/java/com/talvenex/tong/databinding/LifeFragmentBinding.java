/*
 * Declares the typed view fields for the fragment_life_v2 layout (two lists and a
 * CustomRefreshView) and the static bind and inflate entry points. Each shortcut passes
 * DataBindingUtil's default component to a deprecated variant that takes the component explicitly.
 * That variant calls ViewDataBinding's bind or inflateInternal with this layout's resource id and
 * casts the result. A concrete subclass provides the views through the protected constructor.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public abstract class LifeFragmentBinding extends ViewDataBinding  {

    // views
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerViewExtra;
    @androidx.annotation.NonNull
    public final CustomRefreshView refreshView;

    /**
     * The fields are final, so every view must be supplied here. The local field count goes
     * straight to ViewDataBinding.
     */
    protected LifeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewExtra,
        CustomRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewExtra = recyclerViewExtra;
        this.refreshView = refreshView;
    }

    /**
     * Binds a view already inflated from fragment_life_v2 and returns it cast to
     * LifeFragmentBinding.
     */
    public static LifeFragmentBinding bind(@androidx.annotation.NonNull View view) {

        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static LifeFragmentBinding bindWithComponent(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {

        // The layout id is fixed to fragment_life_v2, so the component is the only variable input.
        return (LifeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_life_v2);
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to place the root.
     */
    @androidx.annotation.NonNull
    public static LifeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }




    /**
     * With attachToRoot false, the parent only supplies layout parameters and the root is not
     * added to it.
     */
    @androidx.annotation.NonNull
    public static LifeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {

        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static LifeFragmentBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {

        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (LifeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life_v2
            , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LifeFragmentBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {

        // This is the same as the parent variant but with no parent and no attachment.
        return (LifeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_life_v2, null, false, bindingComponent);
    }
}
