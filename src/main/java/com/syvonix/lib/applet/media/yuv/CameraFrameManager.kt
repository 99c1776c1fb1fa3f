package com.syvonix.lib.applet.media.yuv

import android.util.Base64
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * Sends the camera's preview frames to the applet's service while a frame listener runs: each
 * NV21 frame as RGBA bytes (base64), cut down to the listener's frame size.
 */
class CameraFrameManager(private val activity: FinAppHomeActivity, private val eventName: String) {

    @Volatile
    var isListening = false
        private set

    fun start() {
        isListening = true
    }

    fun stop() {
        isListening = false
    }

    /** Ends the frame listener and answers [callback]. */
    fun remove(callback: ICallback?) {
        stop()
        callback?.onSuccess(apiOk("removeCameraFrameListener"))
    }

    /** [frameSize] is the listener's "small", "medium" or "large"; [cameraId] the web view of the camera. */
    fun dispatchFrame(frame: ByteArray, width: Int, height: Int, frameSize: String, cameraId: Int) {
        if (!isListening) return
        val step = when (frameSize) {
            "small" -> 4
            "medium" -> 2
            else -> 1
        }
        val rgba = YuvConverter.toArgb(frame, width, height) ?: return
        val outWidth = width / step
        val outHeight = height / step
        val out = if (step == 1) rgba else ByteArray(outWidth * outHeight * 4).also { out ->
            for (y in 0 until outHeight) for (x in 0 until outWidth) {
                System.arraycopy(rgba, ((y * step) * width + x * step) * 4, out, (y * outWidth + x) * 4, 4)
            }
        }
        val params = JSONObject()
            .put("width", outWidth)
            .put("height", outHeight)
            .put("data", Base64.encodeToString(out, Base64.NO_WRAP))
        activity.runOnUiThread { activity.notifyServiceSubscribeHandler(eventName, params.toString(), cameraId) }
    }
}
