package com.syvonix.lib.applet.net

import okhttp3.Call

/**
 * A request under way; it can be cancelled.
 */
class FinHttpCall(private val call: Call) {

    fun cancel() {
        FinHttpManager.instance.removeRequest(call)
    }

    fun isCanceled(): Boolean = call.isCanceled()
}
