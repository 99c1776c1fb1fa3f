package com.syvonix.lib.applet.media.preview

import android.media.MediaMetadataRetriever

/** Small helpers for the platform media objects the camera component uses. */
object MediaUtils {

    /** Releases the retriever; a release that fails (it throws on some systems) is only logged. */
    fun release(retriever: MediaMetadataRetriever?) {
        try {
            retriever?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
