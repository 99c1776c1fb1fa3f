/*
 * Declares the three views of the fragment_interest_not_follow layout as public final fields, plus
 * static factories that build a binding from an existing view (bind) or by inflating the layout
 * (inflate). The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take it. The class declares no bindable variables.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.R;

public abstract class FragmentInterestNotFollowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the views that the implementing class resolved from the layout. _localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    protected FragmentInterestNotFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, RecyclerView recyclerView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public static FragmentInterestNotFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInterestNotFollowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (FragmentInterestNotFollowBinding) bind(component, view, R.layout.fragment_interest_not_follow);
    }

    @NonNull
    public static FragmentInterestNotFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters for the new view.
     */
    @NonNull
    public static FragmentInterestNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInterestNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_interest_not_follow, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentInterestNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, which is the path the one-argument inflate
        // reaches through the default component.
        return inflateInternal(inflater, R.layout.fragment_interest_not_follow, null, false, component);
    }
}
