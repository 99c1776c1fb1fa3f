package com.syvonix.lib.applet.media.preview

import android.hardware.Camera

/** Hands each preview frame of a Camera1View's camera to the view's frame subscribers. */
internal class PreviewFrameCallback(private val view: Camera1View) : Camera.PreviewCallback {

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        data ?: return
        val size = view.getPreviewSize()
        // A snapshot, so a subscriber may unsubscribe while it is told.
        for (callback in ArrayList(view.frameCallbacks)) {
            callback.onFrame(data, size)
        }
    }
}
