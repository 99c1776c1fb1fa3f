/*
 * Checks the URL in three steps: it must be non-empty, match the web URL pattern and pass the
 * download-domain check. It then builds headers from the user agent, the container's configured
 * headers and the applet's own, and enqueues an OkHttp call kept under its taskId. On a response
 * it sends the headers to the service, streams the body into a new temporary file with throttled
 * progress events, and answers on BaseApi.HANDLER. A failure is mapped to unknown host, abort,
 * time out or the exception's message. abort and onDestroy cancel through the same map, which both
 * callback paths clear for their task.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.util.Patterns
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.http.HttpInterceptor
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.OkHttpUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The applet's downloadFile API: fetches a URL of the applet's download domains into its
 * temporary folder, answering the file's "finfile://tmp_..." path and the HTTP status; the service
 * hears the progress and the response headers. The running downloads are kept by taskId; [abort]
 * cancels one.
 */
class DownloadFileHandler(context: Context?, private val apiListener: ApiListener) : BaseApi(context) {
    /**
     * 60 000 ms is both the default connect and read timeout and the upper bound for a per-call
     * timeout.
     */
    private val maxTimeOut = 60 * 1000L

    /**
     * Built on first use from the applet's client with newBuilder, so it shares that client's
     * connection pool and dispatcher.
     */
    private val okHttpClient: OkHttpClient by lazy {
        apiListener.appContext.okHttpUtil.newBuilder()
            .connectTimeout(maxTimeOut, TimeUnit.MILLISECONDS)
            .readTimeout(maxTimeOut, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(HttpInterceptor())
            .build()
    }

    private val calls = ConcurrentHashMap<String, Call>()

    override fun apis(): Array<String> = arrayOf("downloadFile")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        val domainChecker = (apiListener.appContext as FinAppContextInner).domainChecker
        // Without a domain checker, no download is tried and the callback fails with no message.
        if (domainChecker == null) {
            callback.onFail()
            return
        }
        when {
            url.isNullOrEmpty() -> return fail(callback, "url is null or nil")
            !Patterns.WEB_URL.matcher(url).matches() -> return callback.onFail(apiFail(event, "Not a web url(${url})"))
            else -> domainChecker.checkDownloadDomain(url).let { if (!it.isValid) return illegalDomain(callback, event, it) }
        }
        // With no taskId, the current milliseconds become the key. Two such calls in the same
        // millisecond share a key, and the later one replaces the earlier in calls.
        val taskId = param.optString("taskId").ifEmpty { System.currentTimeMillis().toString() }
        // The maps are merged in order, so a later map overrides an earlier one with the same key:
        // the applet's header beats the configured header, which beats the user agent.
        val headers = mutableMapOf("User-Agent" to RequestModuleHandler.userAgentHolder.getUserAgent())
        headers.putAll((context as FinAppHomeActivity).finAppletContainer.finAppConfig.header ?: emptyMap())
        headers.putAll(OkHttpUtil.jsonToMap(param.optJSONObject("header")))
        val timeout = param.optLong("timeout")
        // Only a timeout from 1 to 59 999 ms gets its own client, e.g. 5000 gives 5 s. A timeout
        // of 0, none, or 60 000 and above keeps the 60 s client.
        val client = if (timeout in 1 until maxTimeOut) {
            okHttpClient.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).build()
        } else okHttpClient
        val call = client.newCall(Request.Builder().url(url).headers(headers.toHeaders()).build())
        add(taskId, call)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // If a header name repeats, associate keeps its last value.
                    val headerMap = response.headers.associate { it.first to it.second }
                    notifyService("onTaskHeadersReceived", mapOf("taskId" to taskId, "header" to headerMap))
                    val name = "tmp_" + System.nanoTime() + url.substringBefore('?').substringAfterLast('/')
                        .substringAfterLast('.', "").let { if (it.isEmpty() || it.length > 8) "" else ".$it" }
                    val file = File(apiListener.appConfig.getMiniAppTempPathWithUserId(context), name)
                    writeBody(response, file, taskId)
                    // Any status code, including 404 or 500, is answered as a success, and its
                    // body is saved the same way.
                    val result = JSONObject().put("tempFilePath", "finfile://$name").put("statusCode", response.code)
                    BaseApi.HANDLER.post { callback.onSuccess(result) }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                } finally {
                    response.close()
                }
                calls.remove(taskId)
            }

            override fun onFailure(call: Call, e: IOException) {
                FinAppTrace.d("DownloadFileHandler", "downloadFile $url failed: $e")
                BaseApi.HANDLER.post {
                    // The checks run in order. An unknown host comes first, then a call cancelled
                    // by abort or onDestroy, then a socket timeout.
                    when {
                        e is UnknownHostException -> unknownHost(callback, "downloadFile:fail download fail:")
                        call.isCanceled() -> callback.onFail(apiFail(event, "abort"))
                        e is SocketTimeoutException -> callback.onFail(apiFail(event, "time out"))
                        else -> callback.onFail(apiFail(event, e.message))
                    }
                }
                calls.remove(taskId)
            }
        })
    }

    /** Writes the response body to [file], telling the service how far it got (at most every 200 ms, and at the end). */
    private fun writeBody(response: Response, file: File, taskId: String) {
        // A missing body throws, which leads into the onFailure path through the catch in
        // onResponse.
        val body = response.body ?: throw IOException("no body")
        val total = body.contentLength()
        var written = 0L
        var lastTime = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read > 0) {
                        output.write(buffer, 0, read)
                        written += read
                    }
                    val now = System.currentTimeMillis()
                    // Because lastTime starts at 0, the first read always reports. After that,
                    // reports come at most every 200 ms, plus once at the end of the stream. With
                    // no known length (-1), size follows written, so progress reads 100. With
                    // total 1000 and written 250, progress reads 25.
                    if (read < 0 || now - lastTime >= 200) {
                        lastTime = now
                        val size = if (total > 0) total else written
                        notifyService("onTaskProgressUpdate", mapOf("taskId" to taskId,
                            "progress" to if (size > 0) 100L * written / size else 100L,
                            "totalBytesWritten" to written, "totalBytesExpectedToWrite" to size))
                    }
                    if (read < 0) break
                }
            }
        }
    }

    private fun notifyService(event: String, data: Map<String, Any>) {
        // Events are posted to the main handler and reach the service page as Gson-encoded JSON.
        BaseApi.HANDLER.post { (context as FinAppHomeActivity).subscribeHandler(event, gSon.toJson(data), 0, null) }
    }

    fun add(taskId: String, call: Call) {
        calls[taskId] = call
    }

    fun abort(taskId: String) {
        // The call is removed from the map and then cancelled, so its onFailure answers "abort".
        // An unknown taskId does nothing.
        calls.remove(taskId)?.cancel()
    }

    override fun onDestroy() {
        // Each cancelled call still ends in onFailure, which posts an "abort" answer.
        calls.values.forEach { it.cancel() }
        calls.clear()
    }
}
