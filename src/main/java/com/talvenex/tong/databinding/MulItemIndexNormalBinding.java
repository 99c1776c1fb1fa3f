/*
 * Abstract binding for the mul_item_index_normal layout, holding a CustomScrollBar, an image view,
 * a RecyclerViewAtViewPager2 and one bindable ChannelBean. A subclass implements setChannel to
 * store the channel, and getChannel returns it. Instances come from the inflate overloads, which
 * reach ViewDataBinding.inflateInternal with that layout id, or from bind on a view already
 * inflated from it.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.widget.CustomScrollBar;
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

public abstract class MulItemIndexNormalBinding extends ViewDataBinding {
    @NonNull
    public final CustomScrollBar scrollBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerView;
    /**
     * Null until setChannel runs; getChannel hands back this same reference.
     */
    @Bindable
    protected NewsChannelBean.ChannelBean channel;

    /**
     * The three views have distinct types, so the compiler checks the argument order of scrollBar,
     * imageView and recyclerView.
     */
    protected MulItemIndexNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomScrollBar scrollBar, ImageView imageView, RecyclerViewAtViewPager2 recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollBar = scrollBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel);

    @Nullable
    public NewsChannelBean.ChannelBean getChannel() {
        return channel;
    }

    @NonNull
    public static MulItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the two-argument overload with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MulItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, true) both inflates the layout and adds the returned
        // root to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MulItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MulItemIndexNormalBinding>inflateInternal(inflater, R.layout.mul_item_index_normal, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MulItemIndexNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MulItemIndexNormalBinding>inflateInternal(inflater, R.layout.mul_item_index_normal, null, false, component);
    }

    public static MulItemIndexNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MulItemIndexNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding stored on the view, or creates one for mul_item_index_normal, and
        // casts it.
        return (MulItemIndexNormalBinding)ViewDataBinding.bind(component, view, R.layout.mul_item_index_normal);
    }
}
