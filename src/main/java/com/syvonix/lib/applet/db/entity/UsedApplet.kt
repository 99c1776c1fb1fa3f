package com.syvonix.lib.applet.db.entity

/**
 * How often and when one user last used one applet.
 */
data class UsedApplet(
    var id: String = "",
    var timeLastUsed: Long = 0L,
    var numberUsed: Int = 0,
    var userId: String? = null
)
