package com.syvonix.lib.applet.linkage.model

/**
 * A region tree node for the three-level picker: a province with its cities ([groups]), each city
 * with its districts ([PickerGroup.leaves]).
 */
class PickerNode(
    val name: String,
    val groups: MutableList<PickerGroup> = mutableListOf()
) {
    class PickerGroup(
        val name: String,
        val leaves: MutableList<PickerLeaf> = mutableListOf()
    ) {
        /** The wheel items of this group: its leaves. */
        val items: List<PickerLeaf> get() = leaves

        class PickerLeaf(val name: String)
    }
}
