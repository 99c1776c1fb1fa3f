/*
 * Declares the binding for a video list item with a cover image and texts for title, duration and
 * count, backed by one bindable VideoBean.VideoItemBean. A subclass constructor passes in the four
 * views, which are kept in final fields. setVideoItem is abstract, so a subclass writes the item
 * into them, and getVideoItem returns the stored value. All static factories end in
 * ViewDataBinding with R.layout.item_video. Overloads without a component use DataBindingUtil's
 * default.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

public abstract class ItemVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvCount;

    /**
     * Null until a subclass stores an item, so getVideoItem can return null.
     */
    @Bindable
    protected VideoBean.VideoItemBean videoItem;

    /**
     * Keeps the cover, title, duration and count views in the order given, after handing
     * _localFieldCount to ViewDataBinding.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvTitle, TextView tvDuration, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.tvCount = tvCount;
    }

    public abstract void setVideoItem(@Nullable com.talvenex.tong.bean.VideoBean.VideoItemBean videoItem);

    @Nullable
    public VideoBean.VideoItemBean getVideoItem() {
        return videoItem;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, leaving it to the caller to add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from item_video, for example a recycled
        // row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable Object component) {
        // inflateInternal inflates the item_video resource under group when given and returns its
        // binding.
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, group, z, component);
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, null, false, component);
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_video, since that is the layout id passed to the bind call.
        return (ItemVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_video);
    }
}
