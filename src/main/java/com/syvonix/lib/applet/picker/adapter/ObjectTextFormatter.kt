/*
 * Turns any wheel item into display text by showing the name of the picker node types and an empty
 * string for anything else.
 */
package com.syvonix.lib.applet.picker.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.linkage.model.PickerNode

internal class ObjectTextFormatter : ItemTextFormatter<Any>() {
    override fun textOf(item: Any): Any {
        return when (item) {
            is PickerNode -> item.name
            is PickerNode.PickerGroup -> item.name
            is PickerNode.PickerGroup.PickerLeaf -> item.name
            else -> ""
        }
    }
}
