package com.talvenex.tong.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading of the list item bindings.
 */
public class ImageUtils {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** A cover: cropped to fill the view. */
    public static void loadCoverImage(ImageView view, String url) {
        Glide.with(view).load(url).centerCrop().into(view);
    }
}
