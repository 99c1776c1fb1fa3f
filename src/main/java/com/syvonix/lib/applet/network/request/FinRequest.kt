/*
 * Pairs a request with a deduplication key and an optional typed callback, so FinRequestManager
 * can group requests that share a key.
 */
package com.syvonix.lib.applet.network.request

import okhttp3.Request
import com.syvonix.lib.applet.interfaces.FinCallback

class FinRequest<T>(val key: String, val request: Request, val callback: FinCallback<T>? = null) {

    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }

}
