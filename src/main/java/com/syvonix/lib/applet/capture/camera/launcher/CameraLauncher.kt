package com.syvonix.lib.applet.capture.camera.launcher

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.syvonix.lib.applet.capture.camera.launcher.result.CaptureResult
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File

/** Starts the system camera to take a photo or record a video into a file of the given folder. */
class CameraLauncher(private val activity: Activity) {
    private var mediaType = "IMAGE"
    private var frontCamera = false
    private var maxDuration = 0
    private var outputDir: String? = null

    fun setMediaType(type: String) = apply { mediaType = type }

    fun setFrontCamera(front: Boolean) = apply { frontCamera = front }

    /** In milliseconds; the camera is told whole seconds. */
    fun setMaxDuration(millis: Int) = apply { maxDuration = millis }

    fun setOutputDir(dir: String) = apply { outputDir = dir }

    /** The result comes back to [callback]'s module with [requestCode]; CaptureResult.parse reads it. */
    fun startForResult(requestCode: Int, callback: ICallback) {
        val video = mediaType == "VIDEO"
        val dir = File(outputDir ?: activity.cacheDir.absolutePath).apply { mkdirs() }
        val file = File(dir, "tmp_capture_${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg")
        val intent = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(activity, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (video && maxDuration > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration / 1000)
        if (frontCamera) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        }
        CaptureResult.pendingPath = file.absolutePath
        callback.startActivityForResult(intent, requestCode)
    }
}
