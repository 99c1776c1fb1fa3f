/*
 * Abstract data-binding base for the dialog_mobile_auth layout that holds its ten views as public
 * final fields: two EditTexts and their LinearLayouts, five TextViews, an action text and a submit
 * button. The static factories route every entry through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_mobile_auth and cast the result. A subclass supplies
 * the views through the constructor, whose parameter order is not the same as the order the fields
 * are declared in.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogMobileAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in parameter order (button, edit texts, layouts, then text views), so a caller
     * must match this order, not the field order above.
     */
    protected DialogMobileAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditText firstEditText, EditText secondEditText, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleText, TextView subtitleText, TextView messageText, TextView hintText, TextView actionText) {
        // The local field count passed here is how many observable fields the library will track
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @NonNull
    public static DialogMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is a detached view tree and the caller adds it to
        // a window or dialog itself.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMobileAuthBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null when none was
        // registered.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMobileAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (DialogMobileAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mobile_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogMobileAuthBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no layout parameters are taken from any container.
        return (DialogMobileAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mobile_auth, (ViewGroup) null, false, bindingComponent);
    }

    public static DialogMobileAuthBinding bind(@NonNull View view) {
        // Binds an already inflated view as this layout's root instead of inflating a new tree.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMobileAuthBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The library picks the binding class registered for R.layout.dialog_mobile_auth, and the
        // cast relies on that class being a DialogMobileAuthBinding.
        return (DialogMobileAuthBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_mobile_auth);
    }
}
