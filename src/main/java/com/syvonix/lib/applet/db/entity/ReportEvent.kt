package com.syvonix.lib.applet.db.entity

/**
 * One recorded private-report event waiting to be sent; [size] is the length of its content.
 */
data class ReportEvent(var id: String = "", var content: String = "", var size: Int = 0)
