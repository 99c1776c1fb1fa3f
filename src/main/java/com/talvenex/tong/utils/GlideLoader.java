/*
 * Lets the image picker draw images through Glide, center-cropping thumbnails to fill their cells
 * and loading previews uncropped.
 */
package com.talvenex.tong.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obnolia.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: thumbnails and previews through Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Glide.with on the view's context ties the request to that screen's lifecycle.
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    /**
     * Nothing happens here; Glide keeps its own caches.
     */
    @Override
    public void clearMemoryCache() {
    }
}
