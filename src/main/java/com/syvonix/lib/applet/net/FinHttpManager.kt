/*
 * Singleton that sends OkHttp requests asynchronously and hands results to optional failure and
 * response callbacks. FinHttpRequest objects come from createRequest, and request() enqueues each
 * call on a given client or on a shared default client. The default client is built once, on first
 * use, from whatever activity ActivityRegistry reports at that moment.
 */
package com.syvonix.lib.applet.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.main.ActivityRegistry
import com.syvonix.lib.applet.helpers.sslSocketCompat
import com.syvonix.lib.applet.helpers.setCookieJar
import com.syvonix.lib.applet.network.CertificateHostnameVerifier

import java.io.IOException
import java.util.Vector
import java.util.concurrent.TimeUnit

class FinHttpManager private constructor() {

    private val requests = Vector<Call>()

    fun createRequest(): FinHttpRequest {
        return FinHttpRequest(this)
    }

    fun removeRequest(call: Call) {
        call.cancel()
        requests.remove(call)
    }

    fun request(okHttpClient: OkHttpClient? = null, okHttpRequest: Request, finHttpFailureCallback: FinHttpFailureCallback?, finHttpResponseCallback: FinHttpResponseCallback?): Call {
        // A null client falls back to CLIENT_DEFAULT, which is built on the first such call.
        val call = (okHttpClient ?: CLIENT_DEFAULT).newCall(okHttpRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finHttpFailureCallback?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (finHttpResponseCallback == null) {
                    // With no response callback, the response is closed here so its connection is
                    // released; otherwise it is passed on unclosed inside a FinHttpResponse.
                    response.close()
                } else {
                    finHttpResponseCallback.onResponse(FinHttpResponse(response))
                }
            }

        })
        return call
    }

    companion object {
        @JvmStatic
        val instance: FinHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FinHttpManager()
        }

        /**
         * Applied to the connect, read and write timeouts, in seconds.
         */
        private const val TIME_OUT = 100L

        @JvmStatic
        private val CLIENT_DEFAULT: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val builder = OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            // Any exception from the registry lookup counts as non-debug.
            val isDebugMode = try {
                ActivityRegistry.currentActivity()?.finAppConfig?.isDebugMode ?: false
            } catch (e: Exception) {
                false
            }

            // Full request/response logging only in debug mode
            if (isDebugMode) {
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            builder.sslSocketCompat()
            // If no activity exists when the client is first built, it gets no cookie jar or
            // custom hostname verifier, and because lazy runs once, it keeps that setup.
            ActivityRegistry.currentActivity()?.run {
                builder.setCookieJar(appContext)
                builder.hostnameVerifier(CertificateHostnameVerifier(appContext))
            }

            builder.build()
        }
    }
}
