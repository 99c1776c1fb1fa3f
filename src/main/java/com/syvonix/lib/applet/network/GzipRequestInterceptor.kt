/*
 * Gzip-compresses request bodies that already declare Content-Encoding gzip, and leaves every
 * other request untouched. intercept wraps the body in a streaming gzip body. gzip then writes
 * that stream once into an in-memory Buffer, so the replacement body has a known length and can be
 * written repeatedly.
 */
package com.syvonix.lib.applet.network

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

internal class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The header is kept, so the server still learns the encoding from it.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != "gzip") {
            return chain.proceed(originalRequest)
        }
        val compressedRequest = originalRequest.newBuilder()
            .method(originalRequest.method, gzip(streamGzip(originalRequest.body)))
            .build()
        return chain.proceed(compressedRequest)
    }

    private fun streamGzip(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun contentLength(): Long {
                // -1 marks the length as unknown, because the compressed size exists only after
                // writing.
                return -1L
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink: BufferedSink = GzipSink(sink).buffer()
                body?.writeTo(gzipSink)
                // Closing the gzip sink writes the gzip trailer, without which the output is
                // incomplete.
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
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                // snapshot copies without consuming the buffer, so the body can be written more
                // than once.
                sink.write(buffer.snapshot())
            }
        }
    }

    companion object
}
