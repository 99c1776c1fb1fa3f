/*
 * Gives typed access to the title, input, tip, confirm and cancel views of the
 * activity_destroy_account layout, and carries one bindable click listener. Instances come from
 * the static bind and inflate methods, which pass that layout id to ViewDataBinding and cast what
 * it returns to this type. A concrete subclass supplies setClickListener. The views handed to the
 * constructor stay fixed in final fields for the life of the binding.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class ActivityDestroyAccountBinding extends ViewDataBinding {

    /**
     * Returned as is by getClickListener. It is null until something assigns it, and the abstract
     * setter leaves that assignment to a subclass.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    protected ActivityDestroyAccountBinding(
    Object component,
     View root,
    int localFieldCount,
     TextView titleText,
     EditText inputEdit,
     TextView tipText,
     TextView confirmText,
     TextView cancelText
    ) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Uses the default component held by DataBindingUtil. Root must be the top view of an
     * activity_destroy_account layout, because the layout id decides which binding class the cast
     * receives.
     */
    public static ActivityDestroyAccountBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDestroyAccountBinding bind(@NonNull View root, @Nullable Object component) {
        return (ActivityDestroyAccountBinding) ViewDataBinding.bind(component, root, R.layout.activity_destroy_account);
    }

    @NonNull
    public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params from the XML are
        // not resolved against any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDestroyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_destroy_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDestroyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_destroy_account, null, false, component);
    }
}
