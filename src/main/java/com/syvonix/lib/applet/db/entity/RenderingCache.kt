package com.syvonix.lib.applet.db.entity

/**
 * The last rendered page of an applet, kept to show at its next start.
 */
data class RenderingCache(var id: String = "", var content: String = "")
