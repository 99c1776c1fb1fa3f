package com.android.base.utils

import com.android.base.AppInitializer
import com.android.base.R

/**
 * Message shown for a response that arrived but failed.
 */
object ErrorMessageUtils {

    /**
     * The server's message when it sent one; otherwise a local message for the code.
     */
    fun getErrorMessage(code: Int, msg: String?): String {
        if (!msg.isNullOrBlank()) return msg
        val context = AppInitializer.getAppContext()
        return when (code) {
            404 -> context.getString(R.string.ERROR_404)
            500, 503 -> context.getString(R.string.server_error)
            502 -> context.getString(R.string.connect_error)
            else -> context.getString(R.string.unknown)
        }
    }
}
