package com.syvonix.lib.applet.rest.model

/**
 * The store's answer envelope: errcode "OK" with data, or an error code and message.
 */
class ApiResponse<T>(
    var data: T? = null,
    var errcode: String? = null,
    var error: String? = null,
    var hashcode: String? = null
) {
    val errMsg: String
        get() = error.orEmpty()

    fun isOk(): Boolean = errcode == "OK"
}
