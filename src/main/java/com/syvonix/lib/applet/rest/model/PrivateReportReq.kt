package com.syvonix.lib.applet.rest.model

/**
 * A private data report of the recorded events of the given types.
 */
class PrivateReportReq(var reportTypes: Set<String>) : SignReq() {

    override fun signFields() = listOf("reportTypes=${reportTypes.sorted().joinToString(",")}")

    /** Makes the request anew (time, nonce, signature) for a resend. */
    fun resetData(sdkSecret: String, cryptType: String) {
        timestamp = System.currentTimeMillis() / 1000
        uuid = java.util.UUID.randomUUID().toString()
        generateSign(sdkSecret, cryptType)
    }
}
