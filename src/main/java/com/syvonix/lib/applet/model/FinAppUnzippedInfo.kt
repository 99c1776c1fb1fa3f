package com.syvonix.lib.applet.model

/**
 * What was unzipped for an applet: the archive's identity and whether it was loaded by
 * subpackages, so a changed archive is unzipped again.
 */
data class FinAppUnzippedInfo(
    val appId: String,
    val appType: String,
    val appVersion: String,
    val appMd5: String,
    val isSubpackagesLoad: Boolean
)
