/*
 * Gives typed access to two ImageViews, four TextViews and a divider View in the
 * item_link_news_single_image layout, and carries one bindable NewsBean. The static bind and
 * inflate methods pass that layout id to ViewDataBinding and cast the result to this type. A
 * concrete subclass implements setNews. The seven views are set once by the constructor and kept
 * in final fields.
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

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ItemLinkNewsSingleImageBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getNews. It is null until the subclass's setter assigns it.
     */
    @androidx.databinding.Bindable
    protected NewsBean news;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView commentText;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Views map to fields by position. imageLeft and imageRight share a type, and so do the four
     * TextViews, so swapping two of them still compiles but fills the wrong view.
     */
    protected ItemLinkNewsSingleImageBinding(
    Object component,
     View root,
    int localFieldCount,
     ImageView imageLeft,
     ImageView imageRight,
     TextView titleText,
     TextView sourceText,
     TextView timeText,
     TextView commentText,
     View divider
    ) {
        super(component, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.commentText = commentText;
        this.divider = divider;
    }

    public abstract void setNews(@Nullable NewsBean news);

    @Nullable
    public NewsBean getNews() {
        return news;
    }

    /**
     * Uses DataBindingUtil's default component. The cast holds only when root came from this
     * layout.
     */
    public static ItemLinkNewsSingleImageBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkNewsSingleImageBinding bind(@NonNull View root, @Nullable Object component) {
        return (ItemLinkNewsSingleImageBinding) ViewDataBinding.bind(component, root, R.layout.item_link_news_single_image);
    }

    @NonNull
    public static ItemLinkNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLinkNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLinkNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout params, and the view joins it only if attachToRoot is true.
        return (ItemLinkNewsSingleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_single_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLinkNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLinkNewsSingleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_news_single_image, null, false, component);
    }
}
