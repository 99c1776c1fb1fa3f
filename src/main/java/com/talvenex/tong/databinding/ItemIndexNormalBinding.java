/*
 * Abstract binding for the item_index_normal layout. It exposes an image view and a title view and
 * holds one bindable NewsBean. Static bind wraps a view that is already inflated, and the inflate
 * overloads create one, passing DataBindingUtil.getDefaultComponent() when no component is given.
 * setNews is left to the implementing class, while getNews returns the stored field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemIndexNormalBinding extends ViewDataBinding {

    /**
     * Null until setNews runs.
     */
    @Bindable protected NewsBean news;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * The views arrive already resolved. The constructor only stores them in final fields, so they
     * stay fixed for the binding's life.
     */
    protected ItemIndexNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public static ItemIndexNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexNormalBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemIndexNormalBinding) bind(component, view, R.layout.item_index_normal);
    }

    @NonNull
    public static ItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false gives the view layout parameters for that parent
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_index_normal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and no attachment.
        return inflateInternal(inflater, R.layout.item_index_normal, null, false, component);
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }
}
