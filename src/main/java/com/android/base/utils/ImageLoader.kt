/*
 * Loads a URL into an ImageView through Glide, tying each request to the view's lifecycle with
 * Glide.with(view). The variants differ in placeholder type (resource id or Drawable), in shape
 * (circle crop, or rounded corners after a center crop) and in whether any placeholder is set at
 * all. setDrawable sets an image without Glide.
 */
package com.android.base.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide loading for image views: plain, rounded (radius in dp), circular avatars. A placeholder
 * also stands in when the load fails.
 */
object ImageLoader {

    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        // The same image serves as placeholder and error, so a failed load leaves the placeholder
        // in place.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    fun loadUrl(view: ImageView, url: String?, placeholder: Int) = loadImage(view, url, placeholder)

    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    fun loadImageWithoutDefault(view: ImageView, url: String?) {
        // No placeholder or error image is set here.
        Glide.with(view).load(url).into(view)
    }

    fun loadAvatar(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(view)
    }

    fun loadImageWithRadius(view: ImageView, url: String?, radius: Float, placeholder: Int) {
        // The radius is converted from dp to pixels; for example, 8dp at density 2 gives 16px,
        // applied after cropping to the view's size.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius)))
            .into(view)
    }

    fun loadImageWithRadiusAndPlaceholder(view: ImageView, url: String?, radius: Float, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius)))
            .into(view)
    }

    fun setDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}
