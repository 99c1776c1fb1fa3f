package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.syvonix.lib.applet.modules.common.gSon
import com.talvenex.tong.R

/**
 * A failed store call: the store's error code and message, and the HTTP status it came with.
 */
class ApiError(var errcode: String? = null, var error: String? = null) {

    var httpStatusCode: Int = 0

    /** The store's error code where it is a number, else null. */
    val errorCode: Int?
        get() = errcode?.toIntOrNull()

    fun getErrorTitle(context: Context): String = context.getString(R.string.fin_applet_launch_failure)

    fun getErrorMsg(context: Context): String =
        error?.takeIf { it.isNotBlank() } ?: context.getString(R.string.fin_applet_launch_title_net_exception)

    companion object {
        @JvmStatic
        fun withError(error: String): ApiError = ApiError("", error)
    }
}

/**
 * The error fields of a store answer body.
 */
class ResponseError(var errcode: String? = null, var error: String? = null)

/**
 * Reads a store error body; null where the body is empty or not JSON.
 */
fun String?.getResponseError(): ResponseError? {
    if (isNullOrBlank()) return null
    return try {
        gSon.fromJson(this, ResponseError::class.java)
    } catch (e: Exception) {
        null
    }
}

@JvmName("getResponseErrorOf")
fun getResponseError(errorBody: String?): ResponseError? = errorBody.getResponseError()
