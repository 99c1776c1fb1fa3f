package com.syvonix.lib.applet.picker.adapter

import com.syvonix.lib.applet.externallib.wheel.c.a
import com.syvonix.lib.applet.linkage.model.LinkageItem

internal class LinkageTextFormatter : a<LinkageItem>() {
    /**
     * Each item is labelled by its name alone.
     */
    override fun b(item: LinkageItem): Any {
        return item.name
    }
}
