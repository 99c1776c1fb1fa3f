package com.syvonix.lib.applet.http

import com.syvonix.lib.applet.client.FinAppTrace
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Traces each request of an applet's API call and the status it was answered with.
 */
class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        FinAppTrace.d(TAG, "${request.method} ${request.url}")
        val response = chain.proceed(request)
        FinAppTrace.d(TAG, "${response.code} ${request.url}")
        return response
    }

    private companion object {
        const val TAG = "HttpInterceptor"
    }
}
