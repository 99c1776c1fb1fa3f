/*
 * Wraps an OkHttp Response; both readers return null when it has no body.
 */
package com.syvonix.lib.applet.net

import okhttp3.Response
import java.io.InputStream

class FinHttpResponse(private val response: Response) {
    fun stream(): InputStream? {
        return response.body?.byteStream()
    }

    fun string(): String? {
        return response.body?.string()
    }

}
