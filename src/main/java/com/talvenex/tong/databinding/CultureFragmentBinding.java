/*
 * Declares the binding type for R.layout.fragment_culture, which holds its container, refresh
 * view, tab strip and ViewPager2 as public final fields set once by a subclass constructor. Each
 * static bind or inflate method ends in the ViewDataBinding helpers bind or inflateInternal with
 * that layout id, and the result is cast to this type. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CultureFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomRefreshView refreshView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected CultureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, CustomRefreshView refreshView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshView = refreshView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static CultureFragmentBinding bind(@NonNull View view) {
        // The default component is the one registered with DataBindingUtil.setDefaultComponent, or
        // null if none was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CultureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CultureFragmentBinding)bind(component, view, R.layout.fragment_culture);
    }

    public static CultureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the XML layout_ attributes of the root
        // do not become LayoutParams until the caller adds the view to a parent.
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CultureFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        // Passing root lets the inflater build LayoutParams for the layout root from its XML
        // attributes, even when attachToParent is false.
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CultureFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable final Object component) {
        return (CultureFragmentBinding)inflateInternal(inflater, R.layout.fragment_culture, root, attachToParent, component);
    }

    @Deprecated
    public static CultureFragmentBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable final Object component) {
        return (CultureFragmentBinding)inflateInternal(inflater, R.layout.fragment_culture, null, false, component);
    }
}
