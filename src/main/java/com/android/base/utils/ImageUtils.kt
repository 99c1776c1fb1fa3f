package com.android.base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image path or URL into an image view.
 */
object ImageUtils {

    fun loadImage(view: ImageView, path: String?) {
        Glide.with(view).load(path).into(view)
    }
}
