package com.syvonix.lib.applet.client

/**
 * One applet store the runtime talks to: its server, its credentials and how its data is
 * signed and encrypted. Sent along each store request as JSON.
 */
data class FinStoreConfig @JvmOverloads constructor(
    var sdkKey: String = "",
    var sdkSecret: String = "",
    var apiServer: String = "",
    var apmServer: String = "",
    var apiPrefix: String = "",
    var fingerprint: String = "",
    var cryptType: String = "MD5",
    var encryptServerData: Boolean = false,
    var storeName: String = "",
    var netDiskUploadSliceSize: Int = 1024 * 1024
)
