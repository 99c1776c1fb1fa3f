package com.syvonix.lib.applet.capture.camera.launcher.result

import android.content.Intent
import java.io.File

/** The file the camera wrote for the last capture started through CameraLauncher. */
class CaptureResult(val path: String) {

    companion object {
        /** Where the camera was told to write, set when the capture starts. */
        @JvmStatic
        var pendingPath: String? = null

        /** The captured file, or null where the camera wrote nothing. */
        @JvmStatic
        fun parse(data: Intent?): CaptureResult? {
            val path = pendingPath ?: data?.data?.takeIf { it.scheme == "file" }?.path ?: return null
            val file = File(path)
            return if (file.exists() && file.length() > 0) CaptureResult(file.absolutePath) else null
        }
    }
}
