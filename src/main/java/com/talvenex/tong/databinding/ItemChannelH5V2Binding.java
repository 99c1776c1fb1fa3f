/*
 * Abstract binding for the item_channel_h5_v2 layout. It exposes four views as fields, holds two
 * bindable variables (an int position and a channel bean) and offers static bind and inflate
 * factories. The variables live in protected fields that the getters here only read. Writing them
 * is left to the abstract setters, which an implementing class supplies.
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
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemChannelH5V2Binding extends ViewDataBinding {

    /**
     * Both fields are variables of the layout. position reads 0 and channel null until their
     * setters run.
     */
    @Bindable protected int position;
    @Bindable protected NewsChannelBean.ChannelBean channel;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView badgeView;

    /**
     * Three of the views are TextView, so passing them in the wrong order still compiles but puts
     * fields on the wrong views.
     */
    protected ItemChannelH5V2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView titleView, TextView subtitleView, TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    public static ItemChannelH5V2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelH5V2Binding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemChannelH5V2Binding) bind(component, view, R.layout.item_channel_h5_v2);
    }

    @NonNull
    public static ItemChannelH5V2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelH5V2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelH5V2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument inflate and the null-root variant below both end in inflateInternal
        // with the layout id fixed to item_channel_h5_v2.
        return inflateInternal(inflater, R.layout.item_channel_h5_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelH5V2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_channel_h5_v2, null, false, component);
    }

    /**
     * getPosition reads the protected field directly, so it reflects only what an implementation
     * of this setter stored there.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

    @Nullable
    public NewsChannelBean.ChannelBean getChannel() {
        return channel;
    }
}
