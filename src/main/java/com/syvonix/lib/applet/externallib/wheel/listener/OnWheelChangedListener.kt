/*
 * Receives the wheel and its current item index when scrolling starts and when it finishes.
 */
package com.syvonix.lib.applet.externallib.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface OnWheelChangedListener {

    fun onScrollStarted(wheel: WheelView, currentItem: Int)

    fun onScrollFinished(wheel: WheelView, currentItem: Int)
}
