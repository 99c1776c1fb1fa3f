/*
 * Abstract base for the binding of layout item_index_art_china. It holds the title and content
 * text views and the bindable index and news values, and leaves the setters to the subclass. The
 * static inflate and bind methods create a binding through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemIndexArtChinaBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    @Bindable
    protected int mIndex;

    @Bindable
    protected NewsBean mNews;

    /**
     * The subclass maps the views first and passes them in; _localFieldCount is the number of
     * observed fields the base class tracks.
     */
    protected ItemIndexArtChinaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public abstract void setIndex(int index);

    public int getIndex() {
        return mIndex;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }

    @NonNull
    public static ItemIndexArtChinaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This delegates to the deprecated overload, passing the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexArtChinaBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIndexArtChinaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_index_art_china under the given parent and
        // returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemIndexArtChinaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china, null, false, bindingComponent);
    }

    public static ItemIndexArtChinaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexArtChinaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This looks up the binding for an already inflated view against the layout id and casts
        // the result to this type.
        return (ItemIndexArtChinaBinding) bind(bindingComponent, view, R.layout.item_index_art_china);
    }
}
