/*
 * Feeds a three-wheel picker from one LinkageItem tree, where each later wheel lists the
 * subLevelList of the item selected in the wheel before it.
 */
package com.syvonix.lib.applet.linkage.picker

import com.syvonix.lib.applet.externallib.picker.listener.OnTripleLoadDataListener
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.linkage.model.LinkageItem

class TwoLevelDataProvider : OnTripleLoadDataListener {

    override fun onLoadData2(
        linkage1Wv: WheelView
    ): List<Any> {
        val linkage1Item = linkage1Wv.selectedItem as LinkageItem?
        return linkage1Item?.subLevelList ?: emptyList()
    }

    override fun onLoadData3(
        linkage1Wv: WheelView,
        linkage2Wv: WheelView
    ): List<Any> {
        // A missing selection in wheel two leaves wheel three empty rather than failing.
        val linkage2Item = linkage2Wv.selectedItem as LinkageItem?
        return linkage2Item?.subLevelList ?: emptyList()
    }

}
