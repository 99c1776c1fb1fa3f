/*
 * Abstract binding for the item_live_message layout. It holds one bindable ChatBean and exposes no
 * views as fields, so callers reach them through getRoot. Static bind wraps an inflated view, and
 * the inflate overloads create one. Forms without a component pass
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
import com.talvenex.tong.bean.ChatBean;

public abstract class ItemLiveMessageBinding extends ViewDataBinding {

    /**
     * Null until setChat runs. getChat returns it as stored.
     */
    @Bindable protected ChatBean chat;

    /**
     * Passes only the root and the field count to ViewDataBinding, because no views are kept.
     */
    protected ItemLiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public static ItemLiveMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemLiveMessageBinding) bind(component, view, R.layout.item_live_message);
    }

    @NonNull
    public static ItemLiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_live_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the view to a container.
        return inflateInternal(inflater, R.layout.item_live_message, null, false, component);
    }

    public abstract void setChat(@Nullable ChatBean chat);

    @Nullable
    public ChatBean getChat() {
        return chat;
    }
}
