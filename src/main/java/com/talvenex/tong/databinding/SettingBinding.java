/*
 * Declares the typed view fields for the activity_setting layout, a bindable click-handler
 * variable, and the static bind and inflate entry points. Each shortcut passes DataBindingUtil's
 * default component to a deprecated variant, which binds or inflates activity_setting and casts
 * the result. Subclasses implement setClickHandler, and getClickHandler returns the stored field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public abstract class SettingBinding extends ViewDataBinding  {

    // views
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final ImageView ivArrow;
    @androidx.annotation.NonNull
    public final LinearLayout llContainer;
    @androidx.annotation.NonNull
    public final TitleBar titleBar;
    @androidx.annotation.NonNull
    public final TextView tvItem1;
    @androidx.annotation.NonNull
    public final TextView tvItem2;
    @androidx.annotation.NonNull
    public final TextView tvItem3;
    @androidx.annotation.NonNull
    public final TextView tvItem4;
    @androidx.annotation.NonNull
    public final TextView tvItem5;
    @androidx.annotation.NonNull
    public final TextView tvItem6;
    @androidx.annotation.NonNull
    public final TextView tvItem7;
    @androidx.annotation.NonNull
    public final TextView tvItem8;
    // variables
    @androidx.databinding.Bindable
    protected View.OnClickListener clickHandler;

    /**
     * All twelve view fields are final, so the subclass must supply each one here in this
     * parameter order.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivArrow,
        LinearLayout llContainer, TitleBar titleBar, TextView tvItem1, TextView tvItem2,
        TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6,
        TextView tvItem7, TextView tvItem8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivArrow = ivArrow;
        this.llContainer = llContainer;
        this.titleBar = titleBar;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;
        this.tvItem7 = tvItem7;
        this.tvItem8 = tvItem8;
    }

    /**
     * Binds a view already inflated from activity_setting and returns it cast to SettingBinding.
     */
    public static SettingBinding bind(@androidx.annotation.NonNull View view) {

        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static SettingBinding bindWithComponent(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {

        // The layout id is fixed to activity_setting, so the component is the only input besides
        // the view.
        return (SettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }

    /**
     * Inflates without a parent and without attaching, and the caller places the root later.
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }




    /**
     * With attachToRoot false, LayoutInflater uses the parent only for layout parameters.
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {

        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {

        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting
            , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {

        return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    /**
     * This is abstract, so the layout-specific subclass decides how a new handler is stored and
     * passed to the views.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable  View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public  View.OnClickListener getClickHandler() {

        return clickHandler;
    }
}
