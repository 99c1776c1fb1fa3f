/*
 * Abstract binding for the business cooperation dialog layout, holding final references to its
 * background view, container and four text views. It has no bindable values, so text and listeners
 * are set directly on these fields. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the dialog_business_cooperation layout id, and bind wraps a view that was inflated earlier.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

/**
 * 商务合作对话框数据绑定类
 * 用于R.layout.dialog_business_cooperation布局
 */
public abstract class DialogBusinessCooperationBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final LinearLayout dialogContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView contentText;

    /**
     * Four arguments share the TextView type, so a subclass passing them out of order would still
     * compile but would wire title, cancel, confirm and content to the wrong views.
     */
    protected DialogBusinessCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            View background, LinearLayout dialogContainer, TextView titleText, TextView cancelText, TextView confirmText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
    }

    @NonNull
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and the two-argument overload, which inflates with a null
        // parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 调用inflateInternal完成实际布局加载和绑定
        return ViewDataBinding.<DialogBusinessCooperationBinding>inflateInternal(inflater, R.layout.dialog_business_cooperation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogBusinessCooperationBinding>inflateInternal(inflater, R.layout.dialog_business_cooperation, null, false, component);
    }

    public static DialogBusinessCooperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBusinessCooperationBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns an existing binding stored on the view, or creates one for
        // dialog_business_cooperation; the cast assumes the view matches that layout.
        return (DialogBusinessCooperationBinding)ViewDataBinding.bind(component, view, R.layout.dialog_business_cooperation);
    }
}
