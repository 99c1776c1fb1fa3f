/*
 * Binds the item_image_show layout, exposing no views and only one bindable String image URL. The
 * static bind and inflate methods resolve the binding from that layout id through ViewDataBinding.
 * A concrete subclass implements setImageUrl.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class ItemImageShowBinding2 extends ViewDataBinding {

    /**
     * Returned as is by getImageUrl. It is null until assigned, which the abstract setter leaves
     * to a subclass.
     */
    @androidx.databinding.Bindable
    protected String imageUrl;

    /**
     * No views are passed in, so anything in the layout is reached only through the root view
     * returned by getRoot.
     */
    protected ItemImageShowBinding2(
    Object component,
     View root,
    int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public static ItemImageShowBinding2 bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageShowBinding2 bind(@NonNull View root, @Nullable Object component) {
        // The layout id item_image_show, not the class name, decides which binding ViewDataBinding
        // builds, and the result is cast to this type.
        return (ItemImageShowBinding2) ViewDataBinding.bind(component, root, R.layout.item_image_show);
    }

    @NonNull
    public static ItemImageShowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImageShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemImageShowBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemImageShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false.
        return (ItemImageShowBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_show, null, false, component);
    }
}
