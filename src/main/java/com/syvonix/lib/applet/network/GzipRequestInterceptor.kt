package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.externallib.okhttp3.Interceptor
import com.syvonix.lib.applet.externallib.okhttp3.MediaType
import com.syvonix.lib.applet.externallib.okhttp3.RequestBody
import com.syvonix.lib.applet.externallib.okhttp3.Response
import com.syvonix.lib.applet.externallib.okio.Buffer
import com.syvonix.lib.applet.externallib.okio.BufferedSink
import com.syvonix.lib.applet.externallib.okio.GzipSink
import com.syvonix.lib.applet.externallib.okio.Okio

internal class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != "gzip") {
            return chain.proceed(originalRequest)
        }
        val compressedRequest = originalRequest.newBuilder()
            .method(originalRequest.method(), gzip(streamGzip(originalRequest.body())))
            .build()
        return chain.proceed(compressedRequest)
    }

    private fun streamGzip(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun contentLength(): Long {
                return -1L
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink: BufferedSink = Okio.buffer(GzipSink(sink))
                body?.writeTo(gzipSink)
                gzipSink.close()
            }
        }
    }

    // Buffers the compressed body so that its content length is known
    private fun gzip(body: RequestBody): RequestBody {
        val buffer = Buffer()
        body.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return buffer.v()
            }

            override fun writeTo(sink: BufferedSink) {
                sink.a(buffer.w())
            }
        }
    }

    companion object
}
