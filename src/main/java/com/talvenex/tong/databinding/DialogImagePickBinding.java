/*
 * Declares the data-binding type for the dialog_image_pick layout: three text views held as final
 * fields, plus a bindable click listener whose setter a concrete subclass must supply. Every
 * static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.dialog_image_pick and casts the result back to this type. The overloads without a
 * component argument pass DataBindingUtil's default component. getClickListener returns whatever
 * the subclass last stored, or null before any set.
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

public abstract class DialogImagePickBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * Kept in this base class so getClickListener can read it; the abstract setClickListener below
     * is where a subclass stores a new value.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * The subclass calls this after it has found the three text views in the inflated tree;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogImagePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
                TextView tvFirst, TextView tvSecond, TextView tvThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    public static DialogImagePickBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImagePickBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (DialogImagePickBinding)bind(_bindingComponent, view, R.layout.dialog_image_pick);
    }

    @NonNull
    public static DialogImagePickBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImagePickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachRoot) {
        return inflate(layoutInflater, viewGroup, attachRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogImagePickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachRoot, @Nullable Object _bindingComponent) {
        return (DialogImagePickBinding)inflateInternal(layoutInflater, R.layout.dialog_image_pick, viewGroup, attachRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogImagePickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // With no parent and attachRoot false, the inflated root is returned detached and gets no
        // layout params from a parent.
        return (DialogImagePickBinding)inflateInternal(layoutInflater, R.layout.dialog_image_pick, null, false, _bindingComponent);
    }

    /**
     * Callers read the stored listener back through getClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
