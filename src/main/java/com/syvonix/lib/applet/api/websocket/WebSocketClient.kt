/*
 * Wraps one OkHttp WebSocket per socket id and forwards each connection event to a Callback,
 * tagged with that id. Callers must call newWebSocket first. close and both sendMessage overloads
 * act on the socket it stores, and they return false until then. A shared, lazily built client
 * carries 100-second timeouts and a 20-second ping, and a positive per-call timeout gets a derived
 * copy of it. Failures are mapped through convert to fixed code and message pairs, then reported
 * as onClosed (when allowed), onError and onComplete, in that order.
 */
package com.syvonix.lib.applet.api.websocket

import com.syvonix.lib.applet.client.FinAppTrace
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.helpers.ignoreCertAuth
import com.syvonix.lib.applet.helpers.sslSocketCompat
import com.syvonix.lib.applet.network.CertificateHostnameVerifier
import com.syvonix.lib.applet.utils.OkHttpUtil
import com.syvonix.lib.applet.websocket.WebSocketFactory

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class WebSocketClient(
        val appContext: FinAppContext,
        val socketId: String,
        private val callback: Callback
) {

    interface Callback {
        fun onOpen(socketId: String, header: JSONObject)
        fun onTextMessage(socketId: String, text: String)
        fun onBytesMessage(socketId: String, bytes: ByteString)
        fun onClosed(socketId: String, code: Int, reason: String?)
        fun onError(socketId: String, code: Int, reason: String)
        fun onComplete(socketId: String)
    }

    /**
     * Built on first use and reused by every newWebSocket call without a positive timeout.
     * Hostname checks go through CertificateHostnameVerifier.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .writeTimeout(100L, TimeUnit.SECONDS)
            .readTimeout(100L, TimeUnit.SECONDS)
            .connectTimeout(100, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .sslSocketCompat()
            .hostnameVerifier(CertificateHostnameVerifier(appContext))
            .apply {
                // Certificate checks are relaxed only when the config flag is set and the applet
                // is local.
                if (appContext.finAppConfig.isIgnoreWebviewCertAuth && appContext.isLocalApplet) {
                    ignoreCertAuth()
                }
            }
            .build()
    }

    /**
     * Assigned by newWebSocket and replaced on each later call; while null, close and sends return
     * false.
     */
    private var webSocket: WebSocket? = null

    fun newWebSocket(url: String, header: JSONObject?, protocols: List<String>?, timeout: Long?): String? {
        // A positive timeout such as 5000 becomes 5000 ms for connect, read and write on a copy of
        // the shared client. A null, zero or negative timeout keeps the 100-second defaults.
        val newClient = if (timeout != null && timeout > 0L) {
            okHttpClient.newBuilder()!!.apply {
                this.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                this.readTimeout(timeout, TimeUnit.MILLISECONDS)
                this.writeTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        } else null
        val client = newClient?.build() ?: okHttpClient

        val requestBuilder = Request.Builder().url(url)
        if (header != null) {
            // The JSON object is turned into a header set that replaces any headers already on the
            // builder.
            val headerMap = OkHttpUtil.jsonToMap(header)
            requestBuilder.headers(headerMap.toHeaders())
        }
        if (protocols != null) {
            // Blank entries are dropped, so ["chat", " ", "v2"] yields "chat, v2", and an
            // all-blank list adds no header.
            val protocol = protocols
                    .filter { it.isNotBlank() }
            if (protocol.isNotEmpty()) {
                requestBuilder.addHeader("Sec-WebSocket-Protocol", protocol.joinToString(", "))
            }
        }
        val request = requestBuilder.build()
        webSocket = WebSocketFactory(client).newWebSocket(request, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                FinAppTrace.d("WebSocketClient", "onOpen response=$response")
                val headers = response.headers
                val json = JSONObject()

                // Response headers become a flat JSON object; because put overwrites, a repeated
                // header name keeps only its last value.
                for (i in 0 until headers.size) {
                    json.put(headers.name(i), headers.value(i))
                }
                callback.onOpen(socketId, json)
            }

            // Only logged here; the callback learns of the close in onClosed.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                FinAppTrace.d("WebSocketClient", "onClosing code=$code, reason=$reason")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FinAppTrace.d("WebSocketClient", "onMessage text=$text")
                callback.onTextMessage(socketId, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                FinAppTrace.d("WebSocketClient", "onMessage bytes=$bytes")
                callback.onBytesMessage(socketId, bytes)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                FinAppTrace.d("WebSocketClient", "onClosed code=$code, reason=$reason")
                callback.onClosed(socketId, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                FinAppTrace.d("WebSocketClient", "onFailure error=$t, response=${response?.toString()}")
                val exception = convert(t)
                // The test compares codes, so timeouts, which share 1004 with connect errors, also
                // skip onClosed. Only the 1006 case reports onClosed before onError.
                if (exception.errCode != CONNECT_EXCEPTION.errCode) {
                    callback.onClosed(socketId, exception.errCode, exception.errMsg)
                }
                callback.onError(socketId, exception.errCode, exception.errMsg)
                callback.onComplete(socketId)
            }
        })
        // Always returns null; the outcome of the connection arrives only through the callback.
        return null
    }

    /**
     * Passes through OkHttp's result, which is false if no socket exists yet.
     */
    fun close(code: Int, reason: String?): Boolean {
        return webSocket?.close(code, reason) ?: false
    }

    /**
     * False when no socket exists or when OkHttp refuses to queue the text, for example after
     * closing has begun.
     */
    fun sendMessage(data: String): Boolean {
        return webSocket?.send(data) ?: false
    }

    fun sendMessage(data: ByteString): Boolean {
        return webSocket?.send(data) ?: false
    }

    companion object {

        val CONNECT_EXCEPTION = WebSocketErr(
            1004,
            "open fail:_code:22_msg:Invalid argument",
            "连接异常"
        )
        val TIMEOUT_EXCEPTION = WebSocketErr(
            1004,
            "open fail:_code:23,_msg:The total timed out",
            "连接异常"
        )
        val OTHER_EXCEPTION = WebSocketErr(
            1006,
            "abnormal closure",
            "连接异常"
        )

        /**
         * The is checks also match subclasses; any other throwable maps to the 1006
         * abnormal-closure entry.
         */
        fun convert(t: Throwable): WebSocketErr {
            return when {
                t is ConnectException -> { CONNECT_EXCEPTION }
                t is SocketTimeoutException -> { TIMEOUT_EXCEPTION }
                else -> { OTHER_EXCEPTION }
            }
        }

        /**
         * errCode and errMsg are the values passed to the callbacks, while desc stays private.
         */
        data class WebSocketErr(
                val errCode: Int,
                val errMsg: String,
                private val desc: String
        )
    }

}
