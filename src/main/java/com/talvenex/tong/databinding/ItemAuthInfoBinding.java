/*
 * Gives typed access to the single status TextView of the item_auth_info layout and carries one
 * bindable AppAuthBean. The static bind and inflate methods resolve this binding from that layout
 * id through ViewDataBinding. A concrete subclass implements setAuthBean.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.AppAuthBean;

public abstract class ItemAuthInfoBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getAuthBean. It is null until a value is assigned, which the abstract
     * setAuthBean leaves to a subclass.
     */
    @androidx.databinding.Bindable
    protected AppAuthBean authBean;

    @NonNull
    public final TextView statusText;

    protected ItemAuthInfoBinding(
    Object component,
     View root,
    int localFieldCount,
     TextView statusText
    ) {
        super(component, root, localFieldCount);
        this.statusText = statusText;
    }

    public abstract void setAuthBean(@Nullable AppAuthBean authBean);

    @Nullable
    public AppAuthBean getAuthBean() {
        return authBean;
    }

    /**
     * Uses DataBindingUtil's default component. Root must come from item_auth_info for the cast to
     * this type to hold.
     */
    public static ItemAuthInfoBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuthInfoBinding bind(@NonNull View root, @Nullable Object component) {
        return (ItemAuthInfoBinding) ViewDataBinding.bind(component, root, R.layout.item_auth_info);
    }

    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, by way of the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root before the binding is returned.
        return (ItemAuthInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auth_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAuthInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auth_info, null, false, component);
    }
}
