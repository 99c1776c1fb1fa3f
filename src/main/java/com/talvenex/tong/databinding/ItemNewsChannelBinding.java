/*
 * Declares the abstract binding for the item_news_channel layout: it holds typed references to six
 * child views and a bindable channel value, and offers static inflate and bind factories that
 * resolve through ViewDataBinding with that layout id. Callers get an instance from inflate or
 * bind and then call setChannel; the concrete subclass decides how the channel reaches the views.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;

public abstract class ItemNewsChannelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView arrowImage;

    /**
     * Holds the current channel, written by the subclass's setChannel and returned by getChannel;
     * null until a channel is set.
     */
    @Bindable
    protected NewsChannelBean.ChannelBean mChannel;

    /**
     * Receives view references the subclass has already looked up; _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it should track.
     */
    protected ItemNewsChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
            RecyclerView recycler, TextView nameText, TextView subtitleText, TextView countText,
            ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.recycler = recycler;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.arrowImage = arrowImage;
    }

    /**
     * The subclass stores the value in mChannel and schedules a rebind of the views.
     */
    public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

    @Nullable
    public NewsChannelBean.ChannelBean getChannel() {
        return mChannel;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_news_channel and returns the binding attached to
        // the new view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so nothing is attached and the row gets no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_channel, null, false, bindingComponent);
    }

    public static ItemNewsChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_news_channel; bind resolves the binding
        // registered for that layout.
        return (ItemNewsChannelBinding) bind(bindingComponent, view, R.layout.item_news_channel);
    }
}
