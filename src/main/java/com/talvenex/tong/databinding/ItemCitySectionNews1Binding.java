/*
 * Abstract binding for the item_city_section_news1 layout. It holds one bindable NewsBean and
 * exposes no views as fields, so callers reach the views through getRoot. Static factories either
 * bind an existing view or inflate the layout. Overloads without a component go through
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemCitySectionNews1Binding extends ViewDataBinding {

    /**
     * Null until setNews runs. getNews returns this field as stored.
     */
    @Bindable protected NewsBean news;

    /**
     * Passes only the root and the field count to ViewDataBinding, because there are no views to
     * keep.
     */
    protected ItemCitySectionNews1Binding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public static ItemCitySectionNews1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCitySectionNews1Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemCitySectionNews1Binding) bind(component, view, R.layout.item_city_section_news1);
    }

    @NonNull
    public static ItemCitySectionNews1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCitySectionNews1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCitySectionNews1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_city_section_news1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCitySectionNews1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the view must be added to a container by
        // the caller.
        return inflateInternal(inflater, R.layout.item_city_section_news1, null, false, component);
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }
}
