/*
 * Supplies the wheel picker with each LinkageItem's name as the text shown for its row.
 */
package com.syvonix.lib.applet.picker.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.linkage.model.LinkageItem

internal class LinkageTextFormatter : ItemTextFormatter<LinkageItem>() {
    override fun textOf(item: LinkageItem): Any {
        return item.name
    }
}
