/*
 * Gives typed access to the icon ImageView and the title and description TextViews of the
 * item_life_big layout, and carries one bindable LifeDataBean.MinisBean. The static bind and
 * inflate methods pass that layout id to ViewDataBinding and cast the result to this type. A
 * concrete subclass implements setMinis. The three views are set once by the constructor.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LifeDataBean;

public abstract class ItemLifeBigBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getMinis. It is null until assigned through the subclass's setter.
     */
    @androidx.databinding.Bindable
    protected LifeDataBean.MinisBean minis;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * titleText and descText share a type and are matched only by argument position.
     */
    protected ItemLifeBigBinding(
    Object component,
     View root,
    int localFieldCount,
     ImageView iconImage,
     TextView titleText,
     TextView descText
    ) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
    }

    public abstract void setMinis(@Nullable LifeDataBean.MinisBean minis);

    @Nullable
    public LifeDataBean.MinisBean getMinis() {
        return minis;
    }

    /**
     * Fills in DataBindingUtil's default component. Root must come from item_life_big.
     */
    public static ItemLifeBigBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLifeBigBinding bind(@NonNull View root, @Nullable Object component) {
        return (ItemLifeBigBinding) ViewDataBinding.bind(component, root, R.layout.item_life_big);
    }

    @NonNull
    public static ItemLifeBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keeps the caller's parent and attach flag, adding only the default component.
     */
    @NonNull
    public static ItemLifeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLifeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLifeBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_life_big, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLifeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with no parent and no attaching.
        return (ItemLifeBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_life_big, null, false, component);
    }
}
