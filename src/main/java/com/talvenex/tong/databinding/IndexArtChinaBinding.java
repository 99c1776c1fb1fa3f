package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.m0_2;
import b.o0_2;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

/**
 * Abstract binding for item_index_art_china, with two bindable values: an int index and a news
 * item.
 */
public abstract class IndexArtChinaBinding extends ViewDataBinding {

    @m0_2
    public final TextView titleText;
    @m0_2
    public final TextView contentText;

    @Bindable
    protected int mIndex;

    @Bindable
    protected NewsBean mNews;

    protected IndexArtChinaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }

    /**
     * The int index defaults to 0 until set. getIndex only reads mIndex, so an implementation must
     * assign it.
     */
    public abstract void setIndex(int index);

    public int getIndex() {
        return mIndex;
    }

    /**
     * getNews only reads mNews, so an implementation must assign it here.
     */
    public abstract void setNews(@o0_2 NewsBean news);

    @o0_2
    public NewsBean getNews() {
        return mNews;
    }

    @m0_2
    public static IndexArtChinaBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static IndexArtChinaBinding inflate(@m0_2 LayoutInflater inflater) {
        // No parent is given, so the returned view is detached and its XML layout params are not
        // resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static IndexArtChinaBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root,
            boolean attachToRoot, @o0_2 Object bindingComponent) {
        // When attachToRoot is true, root must be the intended container, because the view is
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static IndexArtChinaBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_index_art_china, null, false, bindingComponent);
    }

    /**
     * The view must be the root of item_index_art_china, or the cast below will not hold.
     */
    public static IndexArtChinaBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndexArtChinaBinding bind(@m0_2 View view, @o0_2 Object bindingComponent) {
        return (IndexArtChinaBinding) bind(bindingComponent, view, R.layout.item_index_art_china);
    }
}
