/*
 * Abstract data-binding holder for the live-stream screen layout. It keeps final references to
 * that layout's views, including a nested PlayControlBinding and an AdvanceTextureView. It also
 * holds two bindable values: the live item and a click listener. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_live layout id, and the bind overloads wrap a
 * view that is already inflated. Values are stored only through the abstract setters, which a
 * subclass implements, and the getters return them unchanged.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.bean.LiveBean;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

/**
 * 直播界面数据绑定类
 * 用于R.layout.activity_live布局
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once from the matching constructor argument, so it
     * cannot be swapped after the binding is built.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    
    /** 输入框 */
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView followText;
    
    /**
     * Holds a nested binding object rather than a view, so the views inside it are reached as
     * headerInclude's own fields.
     */
    @NonNull
    public final PlayControlBinding headerInclude;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    
    @NonNull
    public final RecyclerView chatRecycler;
    
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final AdvanceTextureView textureView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView viewerText;
    @NonNull
    public final TextView statusText;
    
    /**
     * Bindable values are null by default; only the abstract setters store new ones, and the
     * getters below return them as stored.
     */
    @Bindable
    protected LiveBean.LiveItemBean liveItem;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Views arrive by position from the subclass. followText is the last parameter although its
     * field is declared earlier, so the order to keep is this parameter list, not the field order.
     */
    protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            EditText inputText,
            ImageView backIcon, ImageView shareIcon, ImageView moreIcon,
            PlayControlBinding headerInclude,
            LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView chatRecycler,
            ImageView closeIcon, FrameLayout playerContainer, AdvanceTextureView textureView,
            TextView titleText, TextView viewerText, TextView statusText, TextView followText) {
        // The base class receives the binding component, the root view and how many observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.inputText = inputText;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.headerInclude = headerInclude;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.chatRecycler = chatRecycler;
        this.closeIcon = closeIcon;
        this.playerContainer = playerContainer;
        this.textureView = textureView;
        this.titleText = titleText;
        this.viewerText = viewerText;
        this.statusText = statusText;
        this.followText = followText;
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the view is inflated with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) adds the default component, and
        // inflateInternal then uses parent only for layout params because attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 调用inflateInternal完成实际布局加载和绑定
        return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_live, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.activity_live, null, false, component);
    }

    public static ActivityLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view if one exists, otherwise creates one for
        // activity_live; the cast expects the view to come from that layout.
        return (ActivityLiveBinding)ViewDataBinding.bind(component, view, com.talvenex.tong.R.layout.activity_live);
    }

    @Nullable
    public LiveBean.LiveItemBean getLiveItem() {
        return liveItem;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 设置直播数据
     */
    public abstract void setLiveItem(@Nullable LiveBean.LiveItemBean liveItem);
    
    /**
     * 设置点击监听器
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
