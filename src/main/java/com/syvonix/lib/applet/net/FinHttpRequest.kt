/*
 * Builds a single OkHttp request through chained setters and hands it, with its callbacks, to
 * FinHttpManager to run. Setters store the client, URL, headers and callbacks in fields. Each verb
 * method (get, head, post, put, delete) then reads them, makes a RequestBody if it needs one,
 * turns everything into an OkHttp Request in buildOkHttpRequest and wraps the call the manager
 * returns in a FinHttpCall. Callbacks and headers are read only when a verb method runs, so they
 * must be set before it. Any exception on that path is printed, passed to the failure callback if
 * one is set, and the verb returns null.
 */
package com.syvonix.lib.applet.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.util.TreeMap

class FinHttpRequest(private val finHttpManager: FinHttpManager) {
    /**
     * Left null unless setOkHttpClient is called; the value is passed to FinHttpManager.request as
     * it stands, null included.
     */
    private var okHttpClient: OkHttpClient? = null
    private var url: String? = null
    /**
     * Sorted by key, so headers go onto the request in key order; adding a key again replaces its
     * earlier value.
     */
    private val headers: TreeMap<String, String> = TreeMap<String, String>()
    private var failureCallback: FinHttpFailureCallback? = null
    private var responseCallback: FinHttpResponseCallback? = null

    /**
     * Adds the SDK headers through addHeader; a null sdkKey becomes an empty value and a null
     * encryptionType becomes MD5, so both headers are always present.
     */
    fun addCommonHeader(sdkKey: String? = null, sdkFingerprint: String? = null, encryptionType: String? = null) = apply {
        addHeader("mop-sdk-key", sdkKey ?: "")
        addHeader("mop-sdk-version", "android_2.40.1")
        addHeader("mop-encryption-type", encryptionType ?: "MD5")
        // The fingerprint header is left out for both null and empty input, unlike the key header.
        if (sdkFingerprint?.isNotEmpty() == true) {
            addHeader("mop-sdk-fingerprint", sdkFingerprint)
        }
        // Asks the server to close the connection after the response instead of keeping it open
        // for reuse.
        addHeader("Connection", "close")
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient) = apply {
        this.okHttpClient = okHttpClient
    }


    fun setUrl(url: String) = apply {
        this.url = url
    }

    /**
     * Returns this, like every setter here, so calls can be chained before one verb method ends
     * the chain.
     */
    fun addHeader(key: String, value: String) = apply { headers[key] = value }

    fun onFailure(failureCallback: FinHttpFailureCallback) = apply {
        this.failureCallback = failureCallback
    }

    fun onResponse(responseCallback: FinHttpResponseCallback) = apply {
        this.responseCallback = responseCallback
    }

    /**
     * The returned FinHttpCall wraps whatever FinHttpManager.request gives back; null means
     * building or handing off the request threw, and the failure callback, if set, has already
     * received the exception.
     */
    fun get(): FinHttpCall? {
        try {
            val request = buildOkHttpRequest(FinHttpMethod.GET)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    fun head(): FinHttpCall? {
        try {
            val request = buildOkHttpRequest(FinHttpMethod.HEAD)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    /**
     * toMediaTypeOrNull gives null for an unparsable content type, and OkHttp then sends the
     * string body without a Content-Type of its own instead of throwing.
     */
    fun post(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), content)
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    /**
     * Same as the string overload but with the file as the body; OkHttp reads the file when it
     * writes the body, not when this method builds it.
     */
    fun post(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), file)
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    /**
     * Sends each part as a form-data field named part.name with part.fileName and its file typed
     * application/octet-stream, whatever the file holds. An empty list makes
     * MultipartBody.Builder.build throw, so the call ends in the catch: failure callback, then
     * null.
     */
    fun post(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            partList.forEach {
                multipartBuilder.addFormDataPart(it.name, it.fileName, RequestBody.create("application/octet-stream".toMediaType(), it.file))
            }
            val requestBody = multipartBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    /**
     * Same body handling as the matching post overload; only the HTTP method differs.
     */
    fun put(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), content)
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    fun put(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), file)
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    fun put(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            partList.forEach {
                multipartBuilder.addFormDataPart(it.name, it.fileName, RequestBody.create("application/octet-stream".toMediaType(), it.file))
            }
            val requestBody = multipartBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    /**
     * DELETE with a body, which OkHttp allows for this method.
     */
    fun delete(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), content)
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    fun delete(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), file)
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }

    fun delete(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            partList.forEach {
                multipartBuilder.addFormDataPart(it.name, it.fileName, RequestBody.create("application/octet-stream".toMediaType(), it.file))
            }
            val requestBody = multipartBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val call = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(call)
        } catch (e: Exception) {
            e.printStackTrace()
            failureCallback?.onFailure(e)
        }
        return null
    }


    /**
     * Shared by every verb method: applies the stored URL and headers, then sets the method.
     */
    private fun buildOkHttpRequest(method: FinHttpMethod, requestBody: RequestBody? = null): Request {
        // An unset URL becomes an empty string, which OkHttp cannot parse, so this throws and the
        // calling verb method reports it through its catch.
        val requestBuilder = Request.Builder().url(url.orEmpty())
        headers.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }
        when (method) {
            // POST and PUT need a body; every post and put method here passes one, so the non-null
            // assertion holds.
            FinHttpMethod.POST -> requestBuilder.post(requestBody!!)
            FinHttpMethod.DELETE -> requestBuilder.delete(requestBody)
            FinHttpMethod.GET -> requestBuilder.get()
            FinHttpMethod.HEAD -> requestBuilder.head()
            FinHttpMethod.PUT -> requestBuilder.put(requestBody!!)
        }
        return requestBuilder.build()
    }

}
