package com.syvonix.lib.applet.api.request

import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap

/**
 * The applet's running downloads by taskId; [abort] cancels one.
 */
class DownloadFileHandler {

    private val calls = ConcurrentHashMap<String, Call>()

    fun add(taskId: String, call: Call) {
        calls[taskId] = call
    }

    fun abort(taskId: String) {
        calls.remove(taskId)?.cancel()
    }
}
