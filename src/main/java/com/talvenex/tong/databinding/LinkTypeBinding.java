/*
 * Binding base for the item_link_type layout that holds no view fields, only one ColumnTypeBean
 * variable for the layout's expressions. All inflate and bind overloads reach ViewDataBinding with
 * that layout id. When no binding component is given, the default one from DataBindingUtil fills
 * in. setColumnType is abstract, and getColumnType reads mColumnType, which stays null until a
 * subclass sets it.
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

public abstract class LinkTypeBinding extends ViewDataBinding {

    /**
     * With no view fields in this class, callers reach the views only through getRoot.
     */
    @Bindable
    protected ColumnTypeBean mColumnType;

    protected LinkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

    @Nullable
    public ColumnTypeBean getColumnType() {
        return mColumnType;
    }

    @NonNull
    public static LinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached and with no parent, so the root carries no container layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_type, null, false, bindingComponent);
    }

    public static LinkTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_link_type.
        return (LinkTypeBinding) bind(bindingComponent, view, R.layout.item_link_type);
    }
}
