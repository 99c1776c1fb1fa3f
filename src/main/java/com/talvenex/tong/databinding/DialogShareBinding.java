/*
 * Abstract binding for the share dialog layout, holding seven text views and one bindable click
 * listener. The listener is stored only through the abstract setter's implementation and read back
 * with getClickListener. Instances come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with the dialog_share layout id, or from bind on an already
 * inflated view.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

/**
 * 分享对话框数据绑定类
 * 用于R.layout.dialog_share布局
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView wechatText;
    @NonNull
    public final TextView momentsText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView qzoneText;
    @NonNull
    public final TextView weiboText;
    @NonNull
    public final TextView copyLinkText;
    @NonNull
    public final TextView cancelText;
    
    /**
     * Null until setClickListener is called; there is one listener value for the whole binding,
     * not one per text view.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * All seven arguments are TextView, so the compiler cannot catch a swap. The subclass must
     * pass them in the same order as the field declarations above, which this list matches one to
     * one.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView wechatText, TextView momentsText, TextView qqText, TextView qzoneText, TextView weiboText,
            TextView copyLinkText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wechatText = wechatText;
        this.momentsText = momentsText;
        this.qqText = qqText;
        this.qzoneText = qzoneText;
        this.weiboText = weiboText;
        this.copyLinkText = copyLinkText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component on, ending in an unattached inflate with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, container, false) adds the default component and reaches
        // inflateInternal with container used for layout params only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 调用inflateInternal完成实际布局加载和绑定
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
    }

    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already stored on the view or builds one for dialog_share, then casts
        // it to this type.
        return (DialogShareBinding)ViewDataBinding.bind(component, view, R.layout.dialog_share);
    }

    /**
     * 获取点击监听器
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 设置点击监听器
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
