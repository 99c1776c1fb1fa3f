package com.android.base.utils

import android.content.Context

/**
 * Picks up to [max] images; see [MediaSelector].
 */
object ImagePicker {

    fun pick(context: Context, max: Int, callback: (List<MediaItem>?) -> Unit) =
        MediaSelector.selectImages(context, max, callback)
}
