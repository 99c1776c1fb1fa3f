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

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.channel2.SeaDetailBean;

/**
 * Base binding for mul_item_sea_column, holding a list, a title and a pager. The subclass applies
 * item to these views in setItem.
 */
public abstract class MulItemSeaColumnBinding extends ViewDataBinding {

    @m0_2
    public final RecyclerView recyclerView;

    @m0_2
    public final TextView tvTitle;

    @m0_2
    public final ViewPager2 viewPager;

    /**
     * Written by the subclass's setItem. getItem only returns the stored value.
     */
    @Bindable
    protected SeaDetailBean.ItemBean item;

    protected MulItemSeaColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setItem(@o0_2 com.talvenex.tong.bean.channel2.SeaDetailBean.ItemBean item);

    @o0_2
    public SeaDetailBean.ItemBean getItem() {
        return item;
    }

    @m0_2
    public static MulItemSeaColumnBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static MulItemSeaColumnBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated mul_item_sea_column layout.
     */
    public static MulItemSeaColumnBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static MulItemSeaColumnBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup group, boolean z, @o0_2 Object component) {
        return (MulItemSeaColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_sea_column, group, z, component);
    }

    @Deprecated
    @m0_2
    public static MulItemSeaColumnBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object component) {
        return (MulItemSeaColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mul_item_sea_column, null, false, component);
    }

    @Deprecated
    public static MulItemSeaColumnBinding bind(@m0_2 View view, @o0_2 Object component) {
        return (MulItemSeaColumnBinding) ViewDataBinding.bind(component, view, R.layout.mul_item_sea_column);
    }
}
