package com.syvonix.lib.applet.externallib.picker.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

/**
 * Gives the second and third wheels' items from the selections before them.
 */
interface OnTripleLoadDataListener : OnDoubleLoadDataListener {
    fun onLoadData3(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any>
}
