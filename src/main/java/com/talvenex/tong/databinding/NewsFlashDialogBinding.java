/*
 * Declares the view fields of a data-binding layout, namely two image views, a RecyclerView and
 * four text views, plus the static entry points that inflate or bind that layout. The constructor
 * only stores the views it receives; finding them is left to the subclass that calls it. Every
 * inflate overload ends in inflateInternal with R.layout.dialog_news_flash, and both bind
 * overloads end in the base bind with that same id. The shorter forms supply
 * DataBindingUtil.getDefaultComponent for the component argument.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;

public abstract class NewsFlashDialogBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivArrow;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final TextView tvSource;
    @androidx.annotation.NonNull
    public final TextView tvTime;
    @androidx.annotation.NonNull
    public final TextView tvContent;

    /**
     * _localFieldCount goes to the base class as the number of observable fields it tracks; the
     * view arguments are assigned to the fields exactly as given.
     */
    protected NewsFlashDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.ImageView ivArrow, androidx.recyclerview.widget.RecyclerView recycler, TextView tvTitle, TextView tvSource, TextView tvTime, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
    }

    @androidx.annotation.NonNull
    public static NewsFlashDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static NewsFlashDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal returns a base ViewDataBinding, so the cast relies on this layout's
        // binding being of this type.
        return (NewsFlashDialogBinding)inflateInternal(inflater, R.layout.dialog_news_flash, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static NewsFlashDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static NewsFlashDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passing null and false gives a view tree with no parent to attach to and none to take
        // layout params from.
        return (NewsFlashDialogBinding)inflateInternal(inflater, R.layout.dialog_news_flash, null, false, component);
    }
    public static NewsFlashDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsFlashDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated view, which must come from this layout for the cast to hold.
        return (NewsFlashDialogBinding)bind(component, view, R.layout.dialog_news_flash);
    }
}
