/*
 * Requests a shortened link for an applet URL from the configured API server and hands either the
 * full short URL or an error message to callbacks posted on the main thread. A single lazily
 * created instance keeps each in-flight OkHttp call in a shared list, adding it before enqueueing
 * and removing it once either callback has run.
 */
package com.syvonix.lib.applet.modules.short_link

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.addCommonHeaders
import com.syvonix.lib.applet.utils.MainThread

import java.io.IOException
import java.util.Vector

import org.json.JSONObject

class ShortLinkManager private constructor() {

    /**
     * Vector is synchronized, so the caller's thread and OkHttp callback threads can add and
     * remove calls concurrently.
     */
    private val requests = Vector<Call>()

    companion object {
        private const val API_PATH_REQUEST_SHORT_LINK = "open-api/app/short-chain/generate"

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShortLinkManager() }
    }

    fun requestShortLink(originLink: String,
                         appContext: FinAppContext,
                         onResponse: (String) -> Unit,
                         onFailure: (String) -> Unit) {
        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        val shortLinkReq = ShortLinkReq(originLink)
        // The signature is generated before serialization so that it is part of the JSON body.
        shortLinkReq.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        val url = "${finStoreConfig.apiServer}/api/v1/mop/open-api/app/short-chain/generate"
        val reqBuilder = Request.Builder()
                .url(url)
                .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
                .post(gSon.toJson(shortLinkReq).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        val okHttpUtil = appContext.okHttpUtil

        val req = okHttpUtil.newCall(reqBuilder)
        requests.add(req)
        req.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                MainThread.getHandler().post {
                    // localizedMessage may be null, so "error" is the fallback text.
                    onFailure(e.localizedMessage ?: "error")
                }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body?.string()
                            ?: ""
                    // A missing body, a missing data object or a missing sUrl key each leave this
                    // empty, because optString returns "" for an absent key.
                    val slashUrl = JSONObject(body).optJSONObject("data")?.optString("sUrl") ?: ""
                    var result = slashUrl
                    if (result.isNotEmpty()) {
                        // sUrl is treated as a path on apiServer, so a returned "/s/ab" becomes
                        // apiServer followed by "/s/ab".
                        result = finStoreConfig.apiServer + slashUrl
                    }
                    MainThread.getHandler().post {
                        // An empty result is reported as failure "error" instead of being passed
                        // to onResponse.
                        if (result.isEmpty()) onFailure("error")
                        else onResponse(result)
                    }
                } catch (e: Exception) {
                    // Malformed JSON makes the JSONObject constructor throw, which ends up here
                    // and is reported through onFailure.
                    e.printStackTrace()
                    MainThread.getHandler().post {
                        onFailure(e.localizedMessage ?: "error")
                    }
                } finally {
                    // Runs whether parsing succeeded or threw, so the call always leaves the list.
                    requests.remove(call)
                }
            }
        })
    }
}
