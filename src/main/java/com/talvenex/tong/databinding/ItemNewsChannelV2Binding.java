/*
 * Abstract binding for the item_news_channel_v2 layout. It exposes six views (a ConstraintLayout,
 * a RecyclerView, three TextViews and an ImageView) and holds two bindable variables, an int
 * position and a channel bean. The getters read the protected fields. Writing them is left to the
 * abstract setters of an implementing class. The static bind and inflate overloads mirror each
 * other, and the forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemNewsChannelV2Binding extends ViewDataBinding {

    /**
     * position reads 0 and channel null until their setters run.
     */
    @Bindable protected int position;
    @Bindable protected NewsChannelBean.ChannelBean channel;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final ImageView imageView;

    /**
     * Three parameters are TextView, so the caller's argument order alone decides which view
     * becomes titleView, subtitleView or tagView.
     */
    protected ItemNewsChannelV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView titleView,
            TextView subtitleView, TextView tagView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.imageView = imageView;
    }

    public static ItemNewsChannelV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsChannelV2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemNewsChannelV2Binding) bind(component, view, R.layout.item_news_channel_v2);
    }

    @NonNull
    public static ItemNewsChannelV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsChannelV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters. With true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewsChannelV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_news_channel_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewsChannelV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return inflateInternal(inflater, R.layout.item_news_channel_v2, null, false, component);
    }

    /**
     * getPosition returns the protected field directly, so it shows only what an implementation of
     * this setter stored there.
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
