/*
 * Feeds a two-wheel picker, filling the second wheel with the children of the first wheel's
 * selected item.
 */
package com.syvonix.lib.applet.linkage.picker

import com.syvonix.lib.applet.externallib.picker.listener.OnDoubleLoadDataListener
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.linkage.model.LinkageItem

class OneLevelDataProvider : OnDoubleLoadDataListener {

    override fun onLoadData2(
        linkage1Wv: WheelView
    ): List<Any> {
        // No selection yields an empty second wheel; a selection that is not a LinkageItem throws
        // ClassCastException.
        val linkage1Item = linkage1Wv.selectedItem as LinkageItem?
        return linkage1Item?.subLevelList ?: emptyList()
    }

}
