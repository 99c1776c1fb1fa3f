package com.syvonix.lib.applet.net

import com.syvonix.lib.applet.externallib.okhttp3.Response
import java.io.InputStream

/**
 * Both accessors return null when response.c() yields null.
 */
class FinHttpResponse(private val response: Response) {
    fun stream(): InputStream? {
        return response.c()?.c()
    }

    fun string(): String? {
        return response.c()?.r()
    }

}
