package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.webkit.URLUtil
import com.syvonix.lib.applet.helpers.AsyncExecutor
import com.syvonix.lib.applet.utils.DigestUtils
import java.io.File
import java.net.URL

/**
 * The applet runtime's image cache: each image URL has its file in the app's cache folder.
 */
class ImageLoader private constructor(private val context: Context) {

    /** The cached file of the image URL (it may not have been fetched yet). */
    fun getDiskCacheFile(url: String): File =
        File(File(context.cacheDir, "fin_applet_images"), DigestUtils.md5(url))

    /**
     * Gives the file of the image: a local path as it is, a network URL fetched into its cache
     * file first (in the background). [callback] hears of the file, or that there is none.
     */
    fun load(path: String, callback: FileCallback) {
        if (!URLUtil.isNetworkUrl(path)) {
            val file = File(path.removePrefix("file://"))
            if (file.isFile) callback.onLoadSuccess(file) else callback.onLoadFailure()
            return
        }
        AsyncExecutor.submit {
            val file = getDiskCacheFile(path)
            try {
                if (!file.isFile) {
                    file.parentFile?.mkdirs()
                    val part = File.createTempFile(file.name, ".part", file.parentFile)
                    try {
                        URL(path).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                        part.renameTo(file)
                    } finally {
                        part.delete()
                    }
                }
                callback.onLoadSuccess(file)
            } catch (e: Exception) {
                callback.onLoadFailure()
            }
        }
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext ?: context)
    }
}
