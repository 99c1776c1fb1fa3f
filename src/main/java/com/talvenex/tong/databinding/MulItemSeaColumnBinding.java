/*
 * Declares the binding for a column item that holds a title text, a nested RecyclerView and a
 * ViewPager2, backed by one bindable SeaDetailBean.ItemBean. The three final fields keep the views
 * a subclass passes to the constructor. setItem is abstract, so a subclass fills the views from
 * the item, and getItem returns the stored field. The inflate and bind methods all use
 * R.layout.mul_item_sea_column. The overloads without a component add DataBindingUtil's default
 * one.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.channel2.SeaDetailBean;

public abstract class MulItemSeaColumnBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until a subclass assigns an item, so getItem returns null before that.
     */
    @Bindable
    protected SeaDetailBean.ItemBean item;

    /**
     * Stores the recycler, title and pager views as given. The nested list and pager are only held
     * here; no adapter is set.
     */
    protected MulItemSeaColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setItem(@Nullable com.talvenex.tong.bean.channel2.SeaDetailBean.ItemBean item);

    @Nullable
    public SeaDetailBean.ItemBean getItem() {
        return item;
    }

    @NonNull
    public static MulItemSeaColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MulItemSeaColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MulItemSeaColumnBinding bind(@NonNull View view) {
        // Gives the binding of a view already inflated from mul_item_sea_column.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MulItemSeaColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates mul_item_sea_column with the given parent and attach flag and
        // returns its binding.
        return (MulItemSeaColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_sea_column, group, z, component);
    }

    @Deprecated
    @NonNull
    public static MulItemSeaColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent and without attaching.
        return (MulItemSeaColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_sea_column, null, false, component);
    }

    @Deprecated
    public static MulItemSeaColumnBinding bind(@NonNull View view, @Nullable Object component) {
        return (MulItemSeaColumnBinding) ViewDataBinding.bind(component, view, R.layout.mul_item_sea_column);
    }
}
