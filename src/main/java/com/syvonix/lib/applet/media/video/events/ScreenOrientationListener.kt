/*
 * Reduces raw orientation sensor angles to three rotation buckets and calls the subclass only when
 * the bucket changes. The starting bucket is taken from an Activity's display rotation when one is
 * given.
 */
package com.syvonix.lib.applet.media.video.events

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener

abstract class ScreenOrientationListener(context: Context) :
    OrientationEventListener(context) {

    private var lastRotation = -1

    init {
        initRotation(context)
    }

    private fun initRotation(context: Context) {
        if (context is Activity) {
            // The display rotation index is scaled to degrees before bucketing, so 1 becomes 90,
            // which falls in the -90 bucket.
            lastRotation = mapToRotation(context.windowManager.defaultDisplay.rotation * 90)
        }
    }

    final override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val rotation = mapToRotation(orientation)
        if (lastRotation != rotation) {
            onRotationChanged(rotation)
            // For a non-Activity context lastRotation stays -1, which no bucket equals, so the
            // first known reading always fires.
            lastRotation = rotation
        }
    }

    // Buckets the sensor angle into 0, -90 or 90 degrees.
    private fun mapToRotation(orientation: Int) = when {
        orientation in 0..45 || orientation >= 315 -> 0
        // For example, 270 gives 90, while 46 through 179 fall through to -90.
        orientation in 180 until 315 -> 90
        else -> -90
    }

    abstract fun onRotationChanged(rotation: Int)
}
