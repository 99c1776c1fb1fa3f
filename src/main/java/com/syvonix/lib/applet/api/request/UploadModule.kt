/*
 * Handles the "uploadFile" API. It checks the target URL and its domain, maps the given file path
 * to a local file that must sit inside the applet's own directories, and builds a multipart POST
 * with merged headers, form fields and the file part. The request is sent asynchronously through
 * OkHttp. Each running Call is stored in `requests` by task id, so onAbort and onDestroy can
 * cancel it. Progress updates, response headers and the final result are posted to the main
 * handler, and progress is reported only while the task is still in the map.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import com.syvonix.lib.applet.client.FinAppTrace
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import com.syvonix.lib.applet.http.HttpInterceptor
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.ignoreCertAuth
import com.syvonix.lib.applet.utils.OkHttpUtil
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLConnection
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class UploadModule(context: Context?, private val apiListener: ApiListener) : BaseApi(context) {
    private val maxTimeOut = 60 * 1000L

    /**
     * Built on first use from the app-wide client, with 60-second connect, read and write timeouts
     * and a network interceptor. Certificate checks are relaxed only when the config flag is set
     * and the applet is local; both conditions are required.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = apiListener.appContext.okHttpUtil
            .newBuilder()
            .connectTimeout(maxTimeOut, TimeUnit.MILLISECONDS)
            .readTimeout(maxTimeOut, TimeUnit.MILLISECONDS)
            .writeTimeout(maxTimeOut, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(HttpInterceptor())
        if (apiListener.appContext.finAppConfig.isIgnoreWebviewCertAuth
            && apiListener.appContext.isLocalApplet
        ) {
            builder.ignoreCertAuth()
        }
        builder.build()
    }
    /**
     * Entries are added and cancelled by this module while OkHttp callbacks remove them from
     * worker threads, so the map has to tolerate concurrent access.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    override fun apis(): Array<String> {
        return arrayOf("uploadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d("UploadModule", "invoke $param")
        // Assumes the context is a FinAppHomeActivity; any other context throws ClassCastException
        // here and in the posted events below.
        val config = (context as FinAppHomeActivity).finAppletContainer.finAppConfig
        val url = param.optString("url")
        val domainChecker = (apiListener.appContext as FinAppContextInner).domainChecker
        // Without a domain checker the call fails with no message, before the URL is even looked
        // at.
        if (domainChecker == null) {
            callback.onFail()
            return
        }

        when {
            url.isNullOrEmpty() -> {
                fail(callback, "url is null or nil")
                return
            }
            // The syntax check runs before the domain whitelist, so a malformed URL never reaches
            // checkUploadDomain.
            !Patterns.WEB_URL.matcher(url).matches() -> {
                callback.onFail(apiFail(event, "Not a web url(${url})"))
                return
            }
            else -> {
                val verified = domainChecker.checkUploadDomain(url)
                if (!verified.isValid) {
                    illegalDomain(callback, event, verified)
                    return
                }
            }
        }

        // optString and optLong return "" and 0 for missing keys, so an absent timeout falls
        // through to the default client in createClient.
        val filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")
        val timeout = param.optLong("timeout")

        // Both filePath and name are required: name becomes the form field that carries the file.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(name)) {
            val absFilePath: String =
                if (filePath.startsWith("finfile://usr/")) {
                    apiListener.appConfig.getUserDataFileAbsolutePath(context, filePath)
                } else if (filePath.startsWith("finfile://")) {
                    apiListener.appConfig.getFinFileAbsolutePath(context, filePath)
                } else if (filePath.startsWith("file:")) {
                    // Strips only the scheme, so "file:/data/x/a.png" becomes "/data/x/a.png".
                    // That path is accepted only if it lies within the temp, store, user-data or
                    // source directory; empty directory entries are skipped.
                    val localPath = filePath.substring("file:".length)
                    val appConfig = apiListener.appConfig
                    val appletDirs = listOf(appConfig.getMiniAppTempPathWithUserId(context), appConfig.getMiniAppStorePath(context),
                        appConfig.getUserDataFileAbsolutePath(context, "finfile://usr/"), appConfig.getMiniAppSourcePath(context))
                    if (appletDirs.none { it.isNotEmpty() && isInsideDirectory(it, localPath) }) {
                        callback.onFail()
                        return
                    }
                    localPath
                } else {
                    // Any other path is treated as relative to the applet source directory and
                    // appended to it directly. The containment check then rejects paths such as
                    // "../other" that canonicalize outside it.
                    val sourcePath = "${apiListener.appConfig.getMiniAppSourcePath(context)}"
                    val sourceFilePath = "$sourcePath$filePath"
                    if (!isInsideDirectory(sourcePath, sourceFilePath)) {
                        callback.onFail()
                        return
                    }
                    sourceFilePath
                }

            val formFields = OkHttpUtil.jsonToMap(formData)

            // Later puts override earlier ones, so request headers beat container headers, which
            // beat the default User-Agent.
            val mergedHeaders = mutableMapOf("User-Agent" to RequestModuleHandler.userAgentHolder.getUserAgent())
            mergedHeaders.putAll(config.header ?: emptyMap())
            mergedHeaders.putAll(OkHttpUtil.jsonToMap(header))
            val headers = mergedHeaders.toHeaders()

            val file = File(absFilePath)

            val okBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            formFields.forEach { okBodyBuilder.addFormDataPart(it.key, it.value) }
            // The MIME type is guessed from the file extension, falling back to
            // application/octet-stream when the extension is unknown.
            okBodyBuilder.addFormDataPart(
                name, file.name,
                file.asRequestBody((URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull())
            )

            val requestBuilder = Request.Builder()
                .headers(headers)
                .url(url)
            val progressBody = ProgressRequestBody(okBodyBuilder.build(), object : ProgressListener {
                private var lastTime: Long = 0
                override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                    // Report at most every 200 ms, but always report completion
                    val now = System.currentTimeMillis()
                    // Throttles events to one per 200 ms, but a done event always passes so the
                    // final 100% is reported.
                    if (now - lastTime < 200 && !done) return
                    lastTime = now
                    if (!requests.containsKey(taskId)) return
                    val data = mutableMapOf<String, Any>("taskId" to taskId)
                    // Integer percentage: 512 bytes written of 2048 gives 100*512/2048 = 25.
                    data["progress"] = 100L * bytesWritten / contentLength
                    data["totalBytesSent"] = bytesWritten
                    data["totalBytesExpectedToSend"] = contentLength
                    BaseApi.HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler(
                            "onTaskProgressUpdate",
                            gSon.toJson(data),
                            0,
                            null
                        )
                    }
                }
            })
            val request = requestBuilder.post(progressBody).build()
            val call = createClient(timeout).newCall(request)
            // A missing taskId is replaced by the current timestamp so the call can still be
            // tracked and removed.
            val finalTaskId = if (taskId.isNullOrEmpty()) System.currentTimeMillis().toString() else taskId
            requests[finalTaskId] = call
            call.enqueue(object : Callback {
                // Any HTTP status counts as success: the code and body text are returned together,
                // and the caller decides what counts as an error.
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val responseHeaders = response.headers
                        val headerCount = responseHeaders.size
                        val headerPairs = ArrayList<Pair<String, String>>(headerCount)
                        for (i in 0 until headerCount) {
                            headerPairs.add(responseHeaders.name(i) to responseHeaders.value(i))
                        }
                        // toMap keeps the last value when a header name repeats, so multi-valued
                        // headers such as Set-Cookie collapse to one entry.
                        val headersMap = headerPairs.toMap()
                        // Headers are posted before the result, so listeners on the main thread
                        // see onTaskHeadersReceived first.
                        BaseApi.HANDLER.post {
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskHeadersReceived",
                                gSon.toJson(
                                    mapOf(
                                        "taskId" to taskId,
                                        "header" to headersMap
                                    )
                                ),
                                0,
                                null
                            )
                        }
                        val result = JSONObject().apply {
                            put("statusCode", response.code)
                            put("data", response.body!!.string())
                        }
                        BaseApi.HANDLER.post {
                            callback.onSuccess(result)
                        }
                    } catch (e: JSONException) {
                        FinAppTrace.e("InnerApi", "uploadFile assemble result exception!")
                        BaseApi.HANDLER.post {
                            callback.onFail()
                        }
                    } catch (e: IOException) {
                        BaseApi.HANDLER.post {
                            fail(callback, e.message ?: "")
                        }
                    }
                    // The task is removed only after the result or error has been posted; this
                    // also stops any later progress events for it.
                    requests.remove(finalTaskId)
                }

                override fun onFailure(call: Call, e: IOException) {
                    BaseApi.HANDLER.post {
                        // UnknownHostException is checked before cancellation, so a DNS failure is
                        // reported as unknown host even if the call was also cancelled.
                        when (e) {
                            is UnknownHostException -> unknownHost(callback, "uploadFile:fail upload fail:")
                            else -> when {
                                // Calls cancelled through onAbort or onDestroy land here and are
                                // reported as "abort".
                                call.isCanceled() -> fail(callback, "abort")
                                e is SocketTimeoutException -> fail(callback, "fail:time out")
                                else -> fail(callback, e.message ?: "")
                            }
                        }
                    }
                    requests.remove(finalTaskId)
                }
            })
        } else {
            callback.onFail()
        }
    }

    /**
     * Cancels every running upload, whose callbacks then report abort, and empties the map so no
     * later progress is sent.
     */
    override fun onDestroy() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

    private fun createClient(timeout: Long): OkHttpClient {
        return when {
            // Only a timeout strictly between 0 and 60000 ms makes a derived client: 5000 gives
            // 5-second timeouts. A value of 0, a negative one or one of 60000 or more keeps the
            // shared 60-second client.
            timeout in 1..(maxTimeOut - 1) -> okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
            else -> okHttpClient
        }
    }

    /**
     * Unknown ids are a no-op. For a known id the later onFailure also removes the entry, which
     * does no harm.
     */
    fun onAbort(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    private fun isInsideDirectory(baseDir: String, path: String): Boolean {
        return try {
            // canonicalFile resolves "..", "." and symlinks, so the comparison is made on real
            // locations and not on text.
            val base = File(baseDir).canonicalFile
            var current: File? = File(path).canonicalFile
            // Walks up from the path toward the root. For example, base /a/src with path
            // /a/src/../x canonicalizes to /a/x, whose parents are /a and then /, so the result is
            // false.
            while (current != null) {
                if (current == base) return true
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }
}
