/*
 * Holds typed references to the one-button notice dialog views (a divider, title, message and
 * confirm text) plus one bindable String variable. A subclass implements setText, and getText
 * returns whatever the text field holds. The static inflate and bind overloads create or attach
 * the binding for R.layout.dialog_notice_one_button. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class DialogNoticeOneButtonBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @androidx.databinding.Bindable
    protected String text;
    protected DialogNoticeOneButtonBinding(Object obj, View view, int i,
                                           View view2,
                                           TextView textView,
                                           TextView textView2,
                                           TextView textView3
                                          ) {
        super( obj, view, i );
        this.dividerView = view2;
        this.confirmText = textView;
        this.messageText = textView2;
        this.titleText = textView3;
    }
    /**
     * Implemented by the concrete binding class, which decides how the value reaches the views.
     */
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return text;
    }
    @NonNull
    public static DialogNoticeOneButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static DialogNoticeOneButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup lets inflation use its layout params, and z chooses whether the root
        // is also added to it.
        return inflate( layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    @Deprecated
    public static DialogNoticeOneButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogNoticeOneButtonBinding) inflateInternal( layoutInflater, R.layout.dialog_notice_one_button, viewGroup, z, obj );
    }
    @NonNull
    @Deprecated
    public static DialogNoticeOneButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // This deprecated overload takes an explicit component and uses a null parent, so the root
        // is never attached.
        return (DialogNoticeOneButtonBinding) inflateInternal( layoutInflater, R.layout.dialog_notice_one_button, null, false, obj );
    }
    public static DialogNoticeOneButtonBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @Deprecated
    public static DialogNoticeOneButtonBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view tree that is already inflated. The library matches it to this layout id and
        // returns its binding.
        return (DialogNoticeOneButtonBinding) ViewDataBinding.bind( obj, view, R.layout.dialog_notice_one_button );
    }
}
