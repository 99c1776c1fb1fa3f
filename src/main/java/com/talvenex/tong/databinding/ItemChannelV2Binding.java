/*
 * Gives typed access to a RecyclerView, three TextViews and an icon ImageView in the
 * item_channel_v2 layout, and carries one bindable NewsChannelBean.ChannelBean. Instances come
 * from the static bind and inflate methods, which pass that layout id to ViewDataBinding and cast
 * the result. A concrete subclass implements setChannel. The five views are fixed by the
 * constructor and kept in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemChannelV2Binding extends ViewDataBinding {

    /**
     * Backs getChannel, which returns it unchanged. It is null until assigned, and assigning is
     * left to the subclass's setChannel.
     */
    @androidx.databinding.Bindable
    protected NewsChannelBean.ChannelBean channel;

    @NonNull
    public final RecyclerView channelRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Arguments are matched to fields by position. titleText, subtitleText and countText share a
     * type, so swapping them still compiles but shows text in the wrong views.
     */
    protected ItemChannelV2Binding(
    Object component,
     View root,
    int localFieldCount,
     RecyclerView channelRecycler,
     TextView titleText,
     TextView subtitleText,
     TextView countText,
     ImageView iconImage
    ) {
        super(component, root, localFieldCount);
        this.channelRecycler = channelRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.iconImage = iconImage;
    }

    public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

    @Nullable
    public NewsChannelBean.ChannelBean getChannel() {
        return channel;
    }

    /**
     * Fills in DataBindingUtil's default component and defers to the two-argument bind.
     */
    public static ItemChannelV2Binding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelV2Binding bind(@NonNull View root, @Nullable Object component) {
        return (ItemChannelV2Binding) ViewDataBinding.bind(component, root, R.layout.item_channel_v2);
    }

    @NonNull
    public static ItemChannelV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Leads to inflateInternal with a null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice, and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChannelV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_v2, null, false, component);
    }
}
