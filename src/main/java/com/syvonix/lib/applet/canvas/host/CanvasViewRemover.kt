package com.syvonix.lib.applet.canvas.host

import com.syvonix.lib.applet.media.CameraView
import com.syvonix.lib.applet.media.CameraManager

/**
 * Removes the first camera child view from the container once the camera is closed.
 */
class CanvasViewRemover(
    private val container: CameraLayout
) : CameraManager.StateCallback {

    override fun onOpened(cameraId: Int) {

    }

    /**
     * Removes at most one CameraView child, the first found in child order; any others stay attached.
     */
    override fun onClosed(cameraId: Int) {
        if (container.childCount > 0) {
            val count = container.childCount
            for (i in 0 until count) {
                val childView = container.getChildAt(i)
                if (childView is CameraView) {
                    container.removeView(childView)
                    // Stop right after removing: the child indices shift, and `count` no longer
                    // matches the container.
                    break
                }
            }
        }
    }

    override fun onReleased(cameraId: Int) {

    }

}
