package com.syvonix.lib.applet.externallib.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

/**
 * Called on a scroll with both the old and the new value.
 */
interface OnWheelScrollListener {
    /**
     * @param wheel        the wheel view
     * @param oldChanged   the old wheel changed value
     * @param newChanged   the new wheel changed value
     */
    fun onScrolled(wheel: WheelView, oldChanged: Int, newChanged: Int)
}
