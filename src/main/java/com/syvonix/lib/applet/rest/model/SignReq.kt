package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.network.signParams

/**
 * A signed store request body: [sign] covers the named fields, the timestamp and the nonce.
 */
abstract class SignReq {
    var timestamp: Long = System.currentTimeMillis() / 1000
    var uuid: String = java.util.UUID.randomUUID().toString()
    var sign: String = ""

    protected abstract fun signFields(): List<String>

    open fun generateSign(sdkSecret: String, cryptType: String) {
        sign = signParams(sdkSecret, cryptType, *(signFields() + listOf("timestamp=$timestamp", "uuid=$uuid")).toTypedArray())
    }
}
