/*
 * Launches a system picker or the camera on behalf of any context that wraps a FragmentActivity. A
 * headless fragment is added to that activity; it starts the intent, copies what comes back into
 * the app cache, removes itself and then calls the callback. The request (intent, limit, callback)
 * lives only in the fragment's fields, so it must be set before the fragment is committed.
 */
package com.android.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream

/**
 * A picked or captured media file: [path] as the system gave it (content URI or file path) and
 * [realPath], a readable file in the app cache holding a copy of it.
 */
class MediaItem(val path: String, val realPath: String)

/**
 * Picks images or a video with the system picker, or takes a photo with the camera app. The
 * result (null when cancelled) goes to the callback on the main thread. PictureSelectorUtils is
 * this object under the name some callers use.
 */
object MediaSelector {

    fun selectImages(context: Context, max: Int, callback: (List<MediaItem>?) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1)
        start(context, intent, max, callback)
    }

    fun selectVideo(context: Context, callback: (List<MediaItem>?) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        start(context, intent, 1, callback)
    }

    fun openCamera(context: Context, callback: (List<MediaItem>?) -> Unit) {
        start(context, Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1, callback)
    }

    private fun start(context: Context, intent: Intent, max: Int, callback: (List<MediaItem>?) -> Unit) {
        // Unwraps context wrappers until it reaches a FragmentActivity; if there is none, the
        // callback gets null at once and nothing is launched.
        val activity = findActivity(context) ?: return callback(null)
        val fragment = ResultFragment()
        fragment.intent = intent
        fragment.max = max
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, ResultFragment.TAG).commitAllowingStateLoss()
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    /** Headless fragment that starts the intent and hands the result back. */
    class ResultFragment : Fragment() {
        var intent: Intent? = null
        var max = 1
        var callback: ((List<MediaItem>?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val i = intent
            // A fragment recreated by the system has lost these fields, so it removes itself
            // without launching anything or reporting back.
            if (i == null || callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            startActivityForResult(i, REQUEST)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // A cancel, or an OK with no data, gives null. Either way the fragment is removed
            // before the callback runs.
            val result = if (resultCode == Activity.RESULT_OK && data != null) collect(data) else null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(result)
        }

        private fun collect(data: Intent): List<MediaItem>? {
            val context = requireContext()
            // ACTION_IMAGE_CAPTURE without an output URI returns only a thumbnail bitmap under
            // "data". It is saved as a JPEG, and that file path serves as both path and realPath.
            val bitmap = data.extras?.get("data") as? Bitmap
            if (bitmap != null) {
                val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                return listOf(MediaItem(file.absolutePath, file.absolutePath))
            }
            val uris = ArrayList<Uri>()
            val clip = data.clipData
            if (clip != null) {
                // Multi-select results arrive in clipData, single ones in data; clipData is
                // checked first.
                for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
            } else {
                data.data?.let { uris.add(it) }
            }
            // Example: max 3 with 5 URIs returned copies the first 3. URIs that cannot be opened
            // are dropped, and if none survive the result is null instead of an empty list.
            return uris.take(max).mapNotNull { copy(it) }.ifEmpty { null }
        }

        private fun copy(uri: Uri): MediaItem? {
            val context = requireContext()
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // nanoTime keeps names distinct when several copies are made in one loop.
            val file = File(context.cacheDir, "media_${System.nanoTime()}")
            input.use { src -> FileOutputStream(file).use { src.copyTo(it) } }
            return MediaItem(uri.toString(), file.absolutePath)
        }

        companion object {
            const val TAG = "MediaSelector"
            private const val REQUEST = 0x6d5
        }
    }
}
