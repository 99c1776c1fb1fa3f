package com.syvonix.lib.applet.rest.model

/**
 * Whether and how often the store wants private data reports.
 */
data class ReportConfig(var reportable: Boolean = false, var interval: Long = 0L)
