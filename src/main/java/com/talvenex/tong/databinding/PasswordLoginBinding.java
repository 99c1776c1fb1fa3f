/*
 * An abstract data binding holder for R.layout.activity_password_login. It keeps final references
 * to the login screen's views and a bindable click handler, while a subclass supplies
 * setClickHandler and the binding logic. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding's internal inflate or bind for this layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class PasswordLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final CheckBox cbRemember;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivClearPassword;
    @NonNull
    public final ImageView ivEyePassword;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final View viewDividerLeft;
    @NonNull
    public final View viewDividerRight;
    @NonNull
    public final LinearLayout layoutWechat;
    @NonNull
    public final LinearLayout layoutQq;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTip;
    /**
     * This field starts null, and this class itself never assigns it. getClickHandler returns
     * whatever a subclass has stored here.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Each view argument is stored in its matching final field. The first three arguments go
     * unchanged to ViewDataBinding, with _localFieldCount giving how many observable fields the
     * subclass watches.
     */
    protected PasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvLoginTitle, CheckBox cbRemember, EditText etPhone, EditText etPassword,
        ImageView ivClearPhone, ImageView ivClearPassword, ImageView ivEyePassword,
        ImageView ivLogo, ImageView ivWechat, ImageView ivQq, View viewDividerLeft,
        View viewDividerRight, LinearLayout layoutWechat, LinearLayout layoutQq,
        LinearLayout layoutPhone, LinearLayout layoutPassword, TextView tvForgetPassword,
        TextView tvRegister, TextView tvAgreement, TextView tvPrivacy, TextView tvCountryCode,
        TextView tvSendCode, TextView tvHint, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoginTitle = tvLoginTitle;
        this.cbRemember = cbRemember;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.ivClearPhone = ivClearPhone;
        this.ivClearPassword = ivClearPassword;
        this.ivEyePassword = ivEyePassword;
        this.ivLogo = ivLogo;
        this.ivWechat = ivWechat;
        this.ivQq = ivQq;
        this.viewDividerLeft = viewDividerLeft;
        this.viewDividerRight = viewDividerRight;
        this.layoutWechat = layoutWechat;
        this.layoutQq = layoutQq;
        this.layoutPhone = layoutPhone;
        this.layoutPassword = layoutPassword;
        this.tvForgetPassword = tvForgetPassword;
        this.tvRegister = tvRegister;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvCountryCode = tvCountryCode;
        this.tvSendCode = tvSendCode;
        this.tvHint = tvHint;
        this.tvTip = tvTip;
    }

    /**
     * Subclasses decide how the handler is stored and applied to the views. The base class only
     * exposes the protected field through the getter.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given with attachToRoot false, the inflated view takes root's layout params
        // but is not added to it. When attachToRoot is true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This returns the binding created for the activity_password_login layout, with the
        // generic result inferred as PasswordLoginBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_login, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a view hierarchy
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_login, null, false, component);
    }

    public static PasswordLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_password_login layout.
        return (PasswordLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_password_login);
    }
}
