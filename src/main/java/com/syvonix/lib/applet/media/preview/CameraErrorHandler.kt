package com.syvonix.lib.applet.media.preview

import android.hardware.Camera
import com.syvonix.lib.applet.client.FinAppTrace

/** Logs the errors the platform camera reports while a Camera1View uses it. */
internal object CameraErrorHandler {

    val errorCallback = Camera.ErrorCallback { error, _ ->
        FinAppTrace.e("Camera1View", "camera error $error")
    }
}
