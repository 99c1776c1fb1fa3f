/*
 * Abstract binding for the item_trade_second_child layout. It holds a title view, a subtitle view
 * and two bindable values: a NewsBean and an int position. The abstract setters are where a
 * subclass stores these values, and the getters return them unchanged. Instances are created by
 * the inflate overloads, which reach ViewDataBinding.inflateInternal with this layout's id, or by
 * bind on a view already inflated from it.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemTradeSecondChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected NewsBean news;
    /**
     * A primitive int, so it reads 0 until setPosition runs and cannot tell an unset position from
     * position 0.
     */
    @Bindable
    protected int position;

    /**
     * titleView comes first, then subtitleView; both are TextView, so the compiler would not catch
     * them swapped.
     */
    protected ItemTradeSecondChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static ItemTradeSecondChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTradeSecondChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTradeSecondChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTradeSecondChildBinding>inflateInternal(inflater, R.layout.item_trade_second_child, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTradeSecondChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTradeSecondChildBinding>inflateInternal(inflater, R.layout.item_trade_second_child, null, false, component);
    }

    public static ItemTradeSecondChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTradeSecondChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding stored on the view if there is one, otherwise builds one for
        // item_trade_second_child, cast to this type.
        return (ItemTradeSecondChildBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_second_child);
    }
}
