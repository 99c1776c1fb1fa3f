/*
 * Process-wide singleton built on the application context. startListen records the start time and
 * registers an observer on external images that runs on the main thread. Each change queries the
 * newest image by date added. Its path goes to a copy of the listener list if the image is recent,
 * differs from the last reported path, and reads as a screenshot. stopListen unregisters the
 * observer and clears the listeners, so listeners must be added again after each stop.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Hears the user take screenshots: watches the media store's images and tells the listeners of
 * each new image whose path or name reads as a screenshot.
 */
class ScreenShotListenManager private constructor(private val context: Context) {

    interface ScreenShotListener {
        fun onShot(imagePath: String)
    }

    private val listeners = mutableListOf<ScreenShotListener>()
    /**
     * Wall-clock milliseconds of the latest startListen; older images are ignored.
     */
    private var startTime = 0L
    /**
     * Suppresses repeat reports, since one screenshot can trigger several onChange calls.
     */
    private var lastPath: String? = null

    /**
     * The main-looper Handler makes handleChange and the listeners run on the main thread.
     */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // A null uri falls back to querying the whole external images collection.
            handleChange(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
    }
    private var listening = false

    fun addListener(listener: ScreenShotListener) {
        listeners.add(listener)
    }

    fun startListen() {
        // A repeated start neither registers a second observer nor resets startTime.
        if (listening) return
        startTime = System.currentTimeMillis()
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        listening = true
    }

    /** Stops watching and forgets the listeners. */
    fun stopListen() {
        if (listening) context.contentResolver.unregisterContentObserver(observer)
        listening = false
        listeners.clear()
        lastPath = null
    }

    private fun handleChange(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)
        try {
            context.contentResolver.query(uri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")?.use { cursor ->
                if (!cursor.moveToFirst()) return
                val path = cursor.getString(0) ?: return
                // DATE_ADDED is in seconds, so multiplying by 1000 compares it with the
                // millisecond startTime.
                val added = cursor.getLong(1) * 1000
                // Worked example: with startTime 100000, an image added at 98500 falls in 1 until
                // 99000 and is skipped, while one at 99500 passes thanks to the one-second grace.
                // A DATE_ADDED of 0 also passes, because the range starts at 1.
                if (added in 1 until startTime - 1000 || path == lastPath) return
                // A match is "screenshot" in any case, or either of the two Chinese terms,
                // anywhere in the full path.
                if (!path.lowercase().contains("screenshot") && !path.contains("截屏") && !path.contains("截图")) return
                lastPath = path
                // Iterating a copy lets a listener add listeners during the callback without
                // breaking the loop.
                listeners.toList().forEach { it.onShot(path) }
            }
        } catch (e: Exception) {
            // Query failures, such as missing storage read permission, are only logged, and no
            // listener is called.
            e.printStackTrace()
        }
    }

    companion object {
        @Volatile
        private var instance: ScreenShotListenManager? = null

        @JvmStatic
        fun getInstance(context: Context): ScreenShotListenManager =
            instance ?: synchronized(this) {
                // Double-checked locking on the volatile field creates exactly one instance; the
                // application context keeps it from holding an Activity.
                instance ?: ScreenShotListenManager(context.applicationContext).also { instance = it }
            }
    }
}
