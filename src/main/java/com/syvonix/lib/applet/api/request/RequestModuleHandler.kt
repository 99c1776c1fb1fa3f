/*
 * Builds an OkHttp request from the method, header and data of an applet call. It enqueues the
 * request on the applet's client, or on a copy of it that carries a given socket factory or call
 * timeout. Answers come straight from OkHttp's callback thread: a failure becomes abort, timeout
 * or the exception's message, and a response becomes the status code, the headers and the data.
 * Calls with a taskId stay in a map between enqueue and either callback, so that abort and
 * onDestroy can cancel them.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import org.json.JSONObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * Sends an applet's request with the applet's HTTP client and answers with the status code,
 * the response headers and the body (text, or the parsed JSON when dataType is "json"). A
 * request with a taskId can be aborted until it ends.
 */
class RequestModuleHandler(private val context: Context, private val appContext: FinAppContext) {

    private val calls = ConcurrentHashMap<String, Call>()

    fun request(event: String, param: JSONObject, callback: ICallback, socketFactory: SocketFactory?) {
        val url = param.optString("url")
        if (url.isEmpty()) {
            callback.onFail(apiFail(event, "url is null or nil"))
            return
        }
        // The method is uppercased, so "post" works the same as "POST". It is GET if none is
        // given.
        val method = param.optString("method", "GET").uppercase()
        val builder = Request.Builder()
        try {
            // OkHttp rejects malformed URLs and schemes other than http and https with
            // IllegalArgumentException.
            builder.url(url)
        } catch (e: IllegalArgumentException) {
            callback.onFail(apiFail(event, "invalid url $url"))
            return
        }
        val headers = Headers.Builder()
        param.optJSONObject("header")?.let { header ->
            header.keys().forEach { headers.add(it, header.optString(it)) }
        }
        builder.headers(headers.build())
        // If the applet sets no Content-Type, the body is sent as application/json.
        val contentType = headers["Content-Type"] ?: headers["content-type"] ?: "application/json"
        // Objects and arrays are sent as their JSON text, and numbers and booleans as their string
        // form. Absent data and a JSON null both give no data.
        val data = if (param.has("data") && !param.isNull("data")) param.opt("data").toString() else null
        val body = when {
            // Methods that need a body, such as POST or PUT, send an empty one when there is no
            // data. Methods that only allow a body, such as DELETE, send one only when there is
            // data, and GET or HEAD never do.
            HttpMethod.requiresRequestBody(method) -> (data ?: "").toRequestBody(contentType.toMediaTypeOrNull())
            HttpMethod.permitsRequestBody(method) && data != null -> data.toRequestBody(contentType.toMediaTypeOrNull())
            else -> null
        }
        builder.method(method, body)
        var client = appContext.okHttpUtil
        // A new client is built only for a socket factory or a timeout. callTimeout bounds the
        // whole call, and a value of 0, which is also what a non-numeric timeout reads as, means
        // no limit.
        if (socketFactory != null || param.has("timeout")) {
            val clientBuilder = client.newBuilder()
            socketFactory?.let { clientBuilder.socketFactory(it) }
            if (param.has("timeout")) clientBuilder.callTimeout(param.optLong("timeout"), TimeUnit.MILLISECONDS)
            client = clientBuilder.build()
        }
        val taskId = param.optString("taskId")
        val call = client.newCall(builder.build())
        // A call without a taskId is never stored, so it cannot be aborted.
        if (taskId.isNotEmpty()) calls[taskId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (taskId.isNotEmpty()) calls.remove(taskId)
                val reason = when {
                    call.isCanceled() -> "abort"
                    // An expired callTimeout surfaces as an IOException with the message "timeout"
                    // rather than a SocketTimeoutException, so both cases map to "timeout".
                    e is SocketTimeoutException || e.message == "timeout" -> "timeout"
                    else -> e.message
                }
                callback.onFail(apiFail(event, reason))
            }

            override fun onResponse(call: Call, response: Response) {
                if (taskId.isNotEmpty()) calls.remove(taskId)
                // use reads the whole body and closes the response before the answer is built.
                val text = response.use { it.body?.string().orEmpty() }
                val header = JSONObject()
                // For a header name that repeats, headers[it] gives only its last value.
                response.headers.names().forEach { header.put(it, response.headers[it]) }
                val result = apiOk(event)
                    .put("statusCode", response.code)
                    .put("header", header)
                // dataType defaults to json. The text counts as JSON only if one value fills all
                // of it: "42" parses to 42, while "{} x" or an empty body falls back to the raw
                // text.
                val json = if (param.optString("dataType", "json") == "json") {
                    try {
                        val tokener = org.json.JSONTokener(text)
                        val value = tokener.nextValue()
                        if (tokener.nextClean() == 0.toChar()) value else null
                    } catch (e: Exception) {
                        null
                    }
                } else null
                result.put("data", json ?: text)
                callback.onSuccess(result)
            }
        })
    }

    /**
     * The callback's onFailure then sees isCanceled and answers "abort". An unknown or finished
     * taskId does nothing.
     */
    fun abort(taskId: String) {
        calls.remove(taskId)?.cancel()
    }

    fun onDestroy() {
        calls.values.forEach { it.cancel() }
        calls.clear()
    }

    /** The User-Agent the applet's HTTP calls go out with: the system's own. */
    class UserAgentHolder {
        /**
         * Uses the JVM's http.agent property, and "Android" when it is missing or blank.
         */
        fun getUserAgent(): String = System.getProperty("http.agent")?.takeIf { it.isNotBlank() } ?: "Android"
    }

    companion object {
        /**
         * One shared instance, which DownloadFileHandler also reads.
         */
        val userAgentHolder = UserAgentHolder()
    }
}
