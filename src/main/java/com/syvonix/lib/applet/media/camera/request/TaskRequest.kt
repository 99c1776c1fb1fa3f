package com.syvonix.lib.applet.media.camera.request

import android.content.Context

/** A capture task for the camera screen: what to take, with which camera, where to and its request code. */
class TaskRequest(val context: Context) {
    /** "IMAGE" or "VIDEO". */
    var type: String = "IMAGE"
    var useFrontCamera: Boolean = false
    /** The folder the taken file goes to. */
    var dir: String? = null
    var code: Int = 0
}
