/*
 * Abstract binding for the item_topic_list layout, holding an image view, a title view and one
 * bindable ColumnTypeBean. A subclass implements setColumnType to store the value, and
 * getColumnType returns what was stored. Instances come from the inflate overloads, which reach
 * ViewDataBinding.inflateInternal with the item_topic_list layout id, or from bind on a view that
 * is already inflated.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;

/**
 * 专题列表项数据绑定类
 * 用于R.layout.item_topic_list布局
 */
public abstract class ItemTopicListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    /**
     * Null by default; getColumnType returns the field as is, with no copy.
     */
    @Bindable
    protected ColumnTypeBean columnType;

    /**
     * imageView comes before titleView; the two have different types, so a swapped order would not
     * compile.
     */
    protected ItemTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView) {
        // 调用父类构造函数，初始化ViewDataBinding基础结构
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Nullable
    public ColumnTypeBean getColumnType() {
        return columnType;
    }

    /**
     * 设置栏目类型数据
     */
    public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the view its layout params without adding
        // it to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 调用inflateInternal完成实际布局加载和绑定
        return ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, null, false, component);
    }

    public static ItemTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopicListBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding already on the view, or creates one for item_topic_list, and casts
        // it.
        return (ItemTopicListBinding)ViewDataBinding.bind(component, view, R.layout.item_topic_list);
    }
}
