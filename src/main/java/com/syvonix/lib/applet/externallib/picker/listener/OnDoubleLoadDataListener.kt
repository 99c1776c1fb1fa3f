package com.syvonix.lib.applet.externallib.picker.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

/**
 * Gives the second wheel's items from the first wheel's selection.
 */
interface OnDoubleLoadDataListener {
    fun onLoadData2(linkage1Wv: WheelView): List<Any>
}
