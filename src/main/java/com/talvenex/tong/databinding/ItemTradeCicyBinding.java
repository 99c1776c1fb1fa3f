/*
 * Declares the binding for an item layout that exposes no child views, only its root and a
 * bindable ColumnTypeBean. setColumnType is abstract, so a subclass decides how the bean affects
 * the layout, and getColumnType returns the stored value. The inflate and bind methods all pass
 * R.layout.item_trade_cicy to ViewDataBinding. The shorter ones supply DataBindingUtil's default
 * component.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemTradeCicyBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected ColumnTypeBean columnType;

    /**
     * Takes no view arguments, since no child views are held as fields, and passes the count
     * straight to ViewDataBinding.
     */
    protected ItemTradeCicyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColumnType(@Nullable com.talvenex.tong.bean.ColumnTypeBean columnType);

    @Nullable
    public ColumnTypeBean getColumnType() {
        return columnType;
    }

    @NonNull
    public static ItemTradeCicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTradeCicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTradeCicyBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTradeCicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates item_trade_cicy and returns its binding.
        return (ItemTradeCicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_cicy, group, z, component);
    }

    @Deprecated
    @NonNull
    public static ItemTradeCicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTradeCicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_cicy, null, false, component);
    }

    @Deprecated
    public static ItemTradeCicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTradeCicyBinding) ViewDataBinding.bind(component, view, R.layout.item_trade_cicy);
    }
}
