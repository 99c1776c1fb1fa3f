/*
 * Declares the typed fields for the about-us dialog layout: a background view plus title, content
 * and confirm texts, filled in by a subclass constructor. The static inflate and bind methods all
 * end in inflateInternal or ViewDataBinding.bind with R.layout.dialog_about_us. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class DialogAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    /**
     * The int is handed unchanged to the ViewDataBinding constructor along with the component
     * object and root. The four views follow in field order.
     */
    protected DialogAboutUsBinding(Object obj, View view, int i,
                                   View view2,
                                   TextView textView,
                                   TextView textView2,
                                   TextView textView3
                                  ) {
        super( obj, view, i );
        this.backgroundView = view2;
        this.confirmText = textView;
        this.contentText = textView2;
        this.titleText = textView3;
    }
    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Single-argument form: no parent and no attach, routed through the overload that takes a
        // component.
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate( layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    @Deprecated
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is added to viewGroup. The cast succeeds only if the
        // layout maps to a subclass of this type.
        return (DialogAboutUsBinding) inflateInternal( layoutInflater, R.layout.dialog_about_us, viewGroup, z, obj );
    }
    @NonNull
    @Deprecated
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogAboutUsBinding) inflateInternal( layoutInflater, R.layout.dialog_about_us, null, false, obj );
    }
    public static DialogAboutUsBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @Deprecated
    public static DialogAboutUsBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing view tree instead of inflating one, so the view should be the root of
        // dialog_about_us.
        return (DialogAboutUsBinding) ViewDataBinding.bind( obj, view, R.layout.dialog_about_us );
    }
}
