/*
 * Gives typed access to the views of mul_item_index_art_china (a banner, a LinearLayout container,
 * a RecyclerView and a title text) and declares one bindable ChannelBean variable. The subclass
 * implements setChannel and passes the views through the protected constructor, and getChannel
 * returns the stored field. The inflate and bind overloads all delegate to the library with the
 * same layout id. They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsChannelBean;
import com.youth.banner.Banner;

public abstract class MulItemIndexArtChinaBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected NewsChannelBean.ChannelBean channel;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Parameters arrive as banner, container, list, title, matching the field order. The int goes
     * to ViewDataBinding unchanged.
     */
    protected MulItemIndexArtChinaBinding(Object obj, View view, int i,
                                          Banner banner2,
                                          LinearLayout linearLayout,
                                          RecyclerView recyclerView2,
                                          TextView textView
                                         ) {
        super( obj, view, i );
        this.banner = banner2;
        this.container = linearLayout;
        this.recyclerView = recyclerView2;
        this.titleText = textView;
    }
    public abstract void setChannel(@Nullable NewsChannelBean.ChannelBean channel2);
    @Nullable
    public NewsChannelBean.ChannelBean getChannel() {
        return channel;
    }
    @NonNull
    public static MulItemIndexArtChinaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static MulItemIndexArtChinaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params, and z decides whether the inflated root is also added
        // to it.
        return inflate( layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    @Deprecated
    public static MulItemIndexArtChinaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MulItemIndexArtChinaBinding) inflateInternal( layoutInflater, R.layout.mul_item_index_art_china, viewGroup, z, obj );
    }
    @NonNull
    @Deprecated
    public static MulItemIndexArtChinaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attaching is off, so the root is left for the caller to place.
        return (MulItemIndexArtChinaBinding) inflateInternal( layoutInflater, R.layout.mul_item_index_art_china, null, false, obj );
    }
    public static MulItemIndexArtChinaBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @Deprecated
    public static MulItemIndexArtChinaBinding bind(@NonNull View view, @Nullable Object obj) {
        return (MulItemIndexArtChinaBinding) ViewDataBinding.bind( obj, view, R.layout.mul_item_index_art_china );
    }
}
