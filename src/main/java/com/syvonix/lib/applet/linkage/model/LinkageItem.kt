/*
 * A named tree node whose children form the next picker wheel's entries.
 */
package com.syvonix.lib.applet.linkage.model

class LinkageItem(
        val name: String,
        val subLevelList: MutableList<LinkageItem> = mutableListOf()
)
