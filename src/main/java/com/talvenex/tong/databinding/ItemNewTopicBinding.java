/*
 * Gives typed access to the icon ImageView and title TextView of the item_new_topic layout, and
 * carries one bindable ColumnTypeBean. The static bind and inflate methods pass that layout id to
 * ViewDataBinding and cast the result to this type. A concrete subclass implements setColumnType.
 * Both views are set once by the constructor.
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
import com.talvenex.tong.bean.ColumnTypeBean;

public abstract class ItemNewTopicBinding extends ViewDataBinding {

    /**
     * Returned as is by getColumnType. It is null until assigned through the subclass's setter.
     */
    @androidx.databinding.Bindable
    protected ColumnTypeBean columnType;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    protected ItemNewTopicBinding(
    Object component,
     View root,
    int localFieldCount,
     ImageView iconImage,
     TextView titleText
    ) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setColumnType(@Nullable ColumnTypeBean columnType);

    @Nullable
    public ColumnTypeBean getColumnType() {
        return columnType;
    }

    /**
     * Supplies DataBindingUtil's default component. Root must have been inflated from
     * item_new_topic.
     */
    public static ItemNewTopicBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewTopicBinding bind(@NonNull View root, @Nullable Object component) {
        return (ItemNewTopicBinding) ViewDataBinding.bind(component, root, R.layout.item_new_topic);
    }

    @NonNull
    public static ItemNewTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, by way of the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through, adding only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNewTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_topic, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null, the root's XML layout params are not resolved until the view
        // is added to a container.
        return (ItemNewTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_topic, null, false, component);
    }
}
