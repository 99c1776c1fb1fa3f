/*
 * Shows one media item full screen: start packs the item list, index, title and store path into
 * the intent, and onCreate reads the list and index back, closing at once when no item is found. A
 * type of 2 becomes a VideoView that starts by itself; anything else becomes an ImageView loaded
 * by its URI scheme, with web images fetched off the main thread by loadRemote.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import java.io.File
import java.io.IOException
import java.net.URL

/** Shows one image or plays one video of a list full screen; a tap on an image closes it. */
class MediaViewerActivity : Activity() {

    companion object {
        const val EXTRA_DATA = "media_viewer_data"
        const val EXTRA_INDEX = "media_viewer_index"
        const val EXTRA_STORE_PATH = "media_viewer_store_path"

        @JvmStatic
        fun start(context: Context, data: ArrayList<MediaViewerData>, index: Int, title: String?, storePath: String?) {
            val intent = Intent(context, MediaViewerActivity::class.java)
                .putExtra(EXTRA_DATA, data)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(Intent.EXTRA_TITLE, title)
                .putExtra(EXTRA_STORE_PATH, storePath)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, else startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val data = intent.getSerializableExtra(EXTRA_DATA) as? ArrayList<MediaViewerData>
        // A missing list, a missing index (read as 0) or an index out of range gives null; for
        // example, index 3 of a two-item list.
        val item = data?.getOrNull(intent.getIntExtra(EXTRA_INDEX, 0))
        if (item == null) {
            finish()
            return
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val uri = if (item.url.contains("://")) Uri.parse(item.url) else Uri.fromFile(File(item.url))
        val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        if (item.type == 2) {
            val video = VideoView(this)
            video.setMediaController(MediaController(this).apply { setAnchorView(video) })
            video.setVideoURI(uri)
            // Playback starts once the video is prepared, without a tap.
            video.setOnPreparedListener { video.start() }
            root.addView(video, center)
        } else {
            root.addView(ImageView(this).apply {
                adjustViewBounds = true
                // File images decode on the main thread; a failed decode gives null and leaves the
                // view blank.
                if (uri.scheme == "file") setImageBitmap(BitmapFactory.decodeFile(uri.path))
                else if (uri.scheme == "http" || uri.scheme == "https") loadRemote(this, uri)
                else setImageURI(uri)
                setOnClickListener { finish() }
            }, center)
        }
        setContentView(root)
    }

    private fun loadRemote(view: ImageView, uri: Uri) {
        // The fetch runs on its own thread because Android forbids network on the main thread, and
        // post hands the bitmap back to the UI thread; an IOException or an undecodable stream
        // gives null and leaves the view blank.
        Thread {
            val bitmap = try {
                URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
        }.start()
    }
}
