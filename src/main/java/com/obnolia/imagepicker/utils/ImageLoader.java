package com.obnolia.imagepicker.utils;

import android.widget.ImageView;

/**
 * How the picker draws its thumbnails and previews; the app supplies one (GlideLoader).
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
