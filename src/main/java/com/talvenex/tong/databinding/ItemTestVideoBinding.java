/*
 * Defines the typed view fields and the VideoItemBean variable for the item_test_video layout,
 * which has two images and three texts. A concrete subclass builds the object through the
 * protected constructor and implements setItem, while getItem returns the item field. The inflate
 * and bind overloads all delegate to the library with R.layout.item_test_video. They fill in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;

public abstract class ItemTestVideoBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected VideoBean.VideoItemBean item;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    /**
     * The int and the component object go to the ViewDataBinding constructor. The views arrive as
     * two images followed by three texts and are stored in that order.
     */
    protected ItemTestVideoBinding(Object obj, View view, int i,
                                   ImageView imageView,
                                   ImageView imageView2,
                                   TextView textView,
                                   TextView textView2,
                                   TextView textView3
                                  ) {
        super( obj, view, i );
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
    public abstract void setItem(@Nullable VideoBean.VideoItemBean videoItemBean);
    @Nullable
    public VideoBean.VideoItemBean getItem() {
        return item;
    }
    @NonNull
    public static ItemTestVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ItemTestVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Giving viewGroup with z false sizes the root from the parent's layout params without
        // adding it. With z true the root is also added.
        return inflate( layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    @Deprecated
    public static ItemTestVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemTestVideoBinding) inflateInternal( layoutInflater, R.layout.item_test_video, viewGroup, z, obj );
    }
    @NonNull
    @Deprecated
    public static ItemTestVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemTestVideoBinding) inflateInternal( layoutInflater, R.layout.item_test_video, null, false, obj );
    }
    public static ItemTestVideoBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @Deprecated
    public static ItemTestVideoBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding for an already inflated tree, so the view should be the root of
        // item_test_video.
        return (ItemTestVideoBinding) ViewDataBinding.bind( obj, view, R.layout.item_test_video );
    }
}
