/*
 * An abstract data binding holder for R.layout.layout_play_control. It holds the playback controls
 * (previous, play and next images, a progress bar, a seek bar and two time labels) and a bindable
 * click handler. The inflate and bind overloads that omit a component forward DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding for this layout id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class PlayControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    /**
     * This field stays null until a subclass assigns it, and getClickHandler returns it as is.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Each view argument is stored in the matching final field, and the three leading arguments go
     * unchanged to ViewDataBinding.
     */
    protected PlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPrevious, ImageView ivPlay, ImageView ivNext, ProgressBar progressBar,
        SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrevious = ivPrevious;
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static PlayControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the four-argument form with the default component. With attachToRoot true, the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_play_control, root, attachToRoot, component);
    }

    @NonNull
    public static PlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the returned root is detached and must be added to a
        // hierarchy by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_play_control, null, false, component);
    }

    public static PlayControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a layout_play_control layout.
        return (PlayControlBinding)ViewDataBinding.bind(component, view, R.layout.layout_play_control);
    }
}
