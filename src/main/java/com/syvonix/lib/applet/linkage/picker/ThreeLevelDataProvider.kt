/*
 * Feeds a three-wheel picker from a PickerNode tree: wheel two lists the selected node's groups
 * and wheel three lists the selected group's items.
 */
package com.syvonix.lib.applet.linkage.picker

import com.syvonix.lib.applet.externallib.picker.listener.OnTripleLoadDataListener
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.linkage.model.PickerNode

class ThreeLevelDataProvider : OnTripleLoadDataListener {

    override fun onLoadData2(
        linkage1Wv: WheelView
    ): List<Any> {
        val pickerNode = linkage1Wv.selectedItem as PickerNode?
        return pickerNode?.groups ?: emptyList()
    }

    override fun onLoadData3(
        linkage1Wv: WheelView,
        linkage2Wv: WheelView
    ): List<Any> {
        // Wheel three depends only on the group chosen in wheel two; a null selection gives an
        // empty list.
        val pickerGroup = linkage2Wv.selectedItem as PickerNode.PickerGroup?
        return pickerGroup?.items ?: emptyList()
    }

}
