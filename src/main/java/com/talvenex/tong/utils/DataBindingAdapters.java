package com.talvenex.tong.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.talvenex.tong.bean.NewsBean;

/**
 * Helpers the news item bindings call to fill their views.
 */
public class DataBindingAdapters {

    public static void loadImage(ImageView view, String url) {
        ImageLoader.INSTANCE.loadImageWithoutDefault(view, url);
    }

    /** A small preview of the image (a quarter of the view's size), cropped to fill. */
    public static void loadThumbnail(ImageView view, String url) {
        Glide.with(view).load(url).sizeMultiplier(0.25f).centerCrop().into(view);
    }

    /** Cropped to fill, with corners rounded by radius dp. */
    public static void loadRoundedImage(ImageView view, String url, float radius) {
        ImageLoader.INSTANCE.loadImageWithRadiusAndPlaceholder(view, url, radius, null);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, Drawable placeholder) {
        ImageLoader.INSTANCE.loadImageWithPlaceholder(view, url, placeholder);
    }

    /** A tap on the item opens the news. */
    public static void bindNews(View view, final NewsBean news) {
        if (news == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsNavigator.openNews(v.getContext(), news, true);
            }
        });
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
