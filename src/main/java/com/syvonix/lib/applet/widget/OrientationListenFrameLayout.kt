/*
 * Remembers the orientation of its context's configuration at construction. On each configuration
 * change it calls the listener only when the new orientation differs, then keeps that value for
 * the next comparison.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout

/**
 * A FrameLayout that tells its listener when the screen orientation of its configuration changes.
 */
class OrientationListenFrameLayout(context: Context) : FrameLayout(context) {

    interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }

    private var listener: OnOrientationChangedListener? = null

    private var orientation = context.resources.configuration.orientation

    /**
     * Null removes the listener.
     */
    fun setOnOrientationChangedListener(listener: OnOrientationChangedListener?) {
        this.listener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is ignored, leaving the stored orientation as it was.
        val newOrientation = newConfig?.orientation ?: return
        if (newOrientation != orientation) {
            orientation = newOrientation
            listener?.onOrientationChanged(newOrientation)
        }
    }
}
