package com.syvonix.lib.applet.media.preview

import android.hardware.Camera

/** Changes the camera's parameters in [block] and applies them in one go. */
internal fun Camera.updateParameters(block: Camera.Parameters.() -> Unit) {
    val params = parameters
    params.block()
    parameters = params
}
