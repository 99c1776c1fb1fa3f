package com.syvonix.lib.applet.modules.report.model

/**
 * The report configuration as last kept: whether to report, the interval, when it was updated.
 */
data class ReportConfigCache(val reportable: Boolean, val interval: Long, val updatedTime: Long)
