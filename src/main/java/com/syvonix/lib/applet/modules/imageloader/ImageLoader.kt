package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import com.syvonix.lib.applet.utils.DigestUtils
import java.io.File

/**
 * The applet runtime's image cache: each image URL has its file in the app's cache folder.
 */
class ImageLoader private constructor(private val context: Context) {

    /** The cached file of the image URL (it may not have been fetched yet). */
    fun getDiskCacheFile(url: String): File =
        File(File(context.cacheDir, "fin_applet_images"), DigestUtils.md5(url))

    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext ?: context)
    }
}
