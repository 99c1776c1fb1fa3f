/*
 * Holds three nested objects for the item_flip_big_image layout: one FlipChildBigImageItemBinding
 * and two FlipChildTextImageBinding. It also carries two bindable values, a list of NewsBean and a
 * click listener. The static bind and inflate methods pass that layout id to ViewDataBinding and
 * cast the result to this type. A concrete subclass implements both abstract setters, and the
 * nested objects are set once by the constructor.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public abstract class ItemFlipBigImageBinding extends ViewDataBinding {

    /**
     * Returned as is by getNewsList. It is null until assigned through the subclass's setter.
     */
    @androidx.databinding.Bindable
    protected List<NewsBean> newsList;

    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final FlipChildBigImageItemBinding bigImageView;

    @NonNull
    public final FlipChildTextImageBinding firstItemView;

    /**
     * Shares its type with firstItemView, so the constructor tells the two apart only by argument
     * position.
     */
    @NonNull
    public final FlipChildTextImageBinding secondItemView;

    protected ItemFlipBigImageBinding(
    Object component,
     View root,
    int localFieldCount,
     FlipChildBigImageItemBinding bigImageView,
     FlipChildTextImageBinding firstItemView,
     FlipChildTextImageBinding secondItemView
    ) {
        super(component, root, localFieldCount);
        this.bigImageView = bigImageView;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
    }

    public abstract void setNewsList(@Nullable List<NewsBean> newsList);

    @Nullable
    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Uses DataBindingUtil's default component. Root must have been inflated from
     * item_flip_big_image for the cast to this type to hold.
     */
    public static ItemFlipBigImageBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFlipBigImageBinding bind(@NonNull View root, @Nullable Object component) {
        return (ItemFlipBigImageBinding) ViewDataBinding.bind(component, root, R.layout.item_flip_big_image);
    }

    @NonNull
    public static ItemFlipBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, by way of the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlipBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFlipBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for the root's layout params, and the view is added to it only when
        // attachToRoot is true.
        return (ItemFlipBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_big_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFlipBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFlipBigImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_flip_big_image, null, false, component);
    }
}
