/*
 * Serves two bridge events that fetch, from the store's API server, the managed applet list and
 * the version list of one applet for the current user. invoke routes each event to a method that
 * checks ids, builds a signed body carrying apiServer and userId, and posts it as JSON with common
 * headers. Each call is queued asynchronously and kept in requests while in flight. Its outcome
 * reaches the caller through HANDLER, as onSuccess with the parsed body under "data" or as onFail.
 * onDestroy cancels calls still pending.
 */
package com.syvonix.lib.applet.api.applet

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.addCommonHeaders
import com.syvonix.lib.applet.helpers.isServerFail
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.GetAppletVersionListReq
import com.syvonix.lib.applet.rest.model.GetUserManageAppletListReq
import org.json.JSONObject
import java.io.IOException
import java.util.Vector

class AppletManagerApi(
    context: Context,
    private val appContext: FinAppContext
) : BaseApi(context) {

    companion object {}

    // Pending calls, cancelled when the api is destroyed
    private val requests = Vector<Call>()

    override fun apis() = arrayOf(
        "manageAppletGetList",
        "manageAppletGetVersions"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Event names outside apis() hit the empty branch, and the callback is never invoked.
        when (event) {
            "manageAppletGetList" -> getAppletList(param, callback)
            "manageAppletGetVersions" -> getAppletVersions(param, callback)
            else -> {
            }
        }
    }

    private fun getAppletList(param: JSONObject, callback: ICallback) {
        FinAppTrace.d(
            AppletManagerApi::class.java.simpleName,
            String.format("invoke event:%s, param:%s", "manageAppletGetList", param)
        )

        val finAppInfo = appContext.finAppInfo
        val finStoreConfig = finAppInfo.finStoreConfig
        val finAppConfig = appContext.finAppConfig

        // appId comes from the running applet, not from param; a null or empty appId or userId
        // ends with onFail before any request is built.
        val appId = finAppInfo.appId
        if (appId.isNullOrEmpty()) {
            callback.onFail()
            return
        }

        val userId = finAppConfig.userId
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return
        }

        val paramList = arrayListOf<AppletInfoReqExt>().apply {
            add(AppletInfoReqExt("apiServer", finStoreConfig.apiServer))
            add(AppletInfoReqExt("userId", userId))
        }
        val userManageAppletListReq = GetUserManageAppletListReq(appId, paramList)
        // Signing happens before the gSon.toJson call below, so whatever generateSign sets on the
        // object is serialized into the body.
        userManageAppletListReq.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        // This is plain concatenation, so an apiServer ending in a slash produces a double slash
        // before "api".
        val url = finStoreConfig.apiServer + "/api/v1/mop/runtime/manage/app-list"

        val request: Request = Request.Builder()
            .url(url)
            .addCommonHeaders(
                finStoreConfig.sdkKey,
                finStoreConfig.fingerprint,
                finStoreConfig.cryptType
            )
            .post(RequestBody.create("application/json; charset=utf-8".toMediaType(), gSon.toJson(userManageAppletListReq)))
            .build()
        val call = appContext.okHttpUtil.newCall(request)
        // The call is registered before enqueue, so onDestroy can cancel it even if no response
        // has arrived.
        requests.add(call)
        call.enqueue(object : Callback {
            // Network errors and cancellations both land here; the failure is posted to HANDLER
            // rather than reported on the OkHttp thread.
            override fun onFailure(call: Call, e: IOException) {
                HANDLER.post { callback.onFail() }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                // If the body is empty or not a JSON object, the parse throws and the exception is
                // only printed. result then stays an empty object, which is still passed to
                // isServerFail.
                val result = JSONObject()
                try {
                    val body = response.body?.string() ?: ""
                    result.put("data", JSONObject(body))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                HANDLER.post {
                    // On success the caller receives {"data": <server JSON>}.
                    if (result.isServerFail()) {
                        callback.onFail()
                    } else {
                        callback.onSuccess(result)
                    }
                }
                requests.remove(call)
            }
        })
    }

    private fun getAppletVersions(param: JSONObject, callback: ICallback) {
        FinAppTrace.d(
            AppletManagerApi::class.java.simpleName,
            String.format("invoke event:%s, param:%s", "manageAppletGetVersions", param)
        )

        val finAppInfo = appContext.finAppInfo
        val finStoreConfig = finAppInfo.finStoreConfig
        val finAppConfig = appContext.finAppConfig

        // optString returns an empty string when "appId" is missing, and that value is sent
        // unchanged.
        val appId = param.optString("appId")

        val userId = finAppConfig.userId
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return
        }

        val paramList = arrayListOf<AppletInfoReqExt>().apply {
            add(AppletInfoReqExt("apiServer", finStoreConfig.apiServer))
            add(AppletInfoReqExt("userId", userId))
        }
        val appletVersionListReq = GetAppletVersionListReq(appId, paramList)
        appletVersionListReq.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        val url = finStoreConfig.apiServer + "/api/v1/mop/runtime/manage/ver-list"

        val request: Request = Request.Builder()
            .url(url)
            .addCommonHeaders(
                finStoreConfig.sdkKey,
                finStoreConfig.fingerprint,
                finStoreConfig.cryptType
            )
            .post(RequestBody.create("application/json; charset=utf-8".toMediaType(), gSon.toJson(appletVersionListReq)))
            .build()
        val call = appContext.okHttpUtil.newCall(request)
        requests.add(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                HANDLER.post { callback.onFail() }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                try {
                    val body = response.body?.string() ?: ""
                    result.put("data", JSONObject(body))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                HANDLER.post {
                    if (result.isServerFail()) {
                        callback.onFail()
                    } else {
                        callback.onSuccess(result)
                    }
                }
                requests.remove(call)
            }
        })
    }

    override fun onDestroy() {
        // The loop runs over a snapshot array, so removals made by callbacks of cancelled calls
        // cannot disturb it; clear then drops whatever entries remain.
        requests.toTypedArray().forEach {
            it.cancel()
        }
        requests.clear()
    }

}
