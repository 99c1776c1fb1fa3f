/*
 * Abstract binding for the item_link_hot_news layout. It exposes a RecyclerView plus title and
 * count text views, and holds one bindable StraitLinkBean.HotNewsBean. Static bind wraps an
 * inflated view, and inflate creates one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. setHotNews is abstract, and
 * getHotNews returns the protected field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.StraitLinkBean;

public abstract class ItemLinkHotNewsBinding extends ViewDataBinding {

    /**
     * Null until setHotNews runs.
     */
    @Bindable protected StraitLinkBean.HotNewsBean hotNews;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    /**
     * titleView and countView are both TextView, so the caller must pass them in this order; a
     * swap compiles but binds the wrong views.
     */
    protected ItemLinkHotNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView titleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.countView = countView;
    }

    public static ItemLinkHotNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkHotNewsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemLinkHotNewsBinding) bind(component, view, R.layout.item_link_hot_news);
    }

    @NonNull
    public static ItemLinkHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLinkHotNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLinkHotNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_link_hot_news, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLinkHotNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return inflateInternal(inflater, R.layout.item_link_hot_news, null, false, component);
    }

    public abstract void setHotNews(@Nullable StraitLinkBean.HotNewsBean hotNews);

    @Nullable
    public StraitLinkBean.HotNewsBean getHotNews() {
        return hotNews;
    }
}
