package com.syvonix.lib.applet.api

import android.content.Intent
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * Hands the API calls of an applet's service to the API that answers the event: the host's
 * registered extension APIs. A call no API answers fails with "not supported".
 */
class ApisManager(private val activity: FinAppHomeActivity) {

    fun invoke(event: String, params: String?, callbackId: String?, callback: (String?, String) -> Unit) {
        val param = try {
            if (params.isNullOrBlank()) JSONObject() else JSONObject(params)
        } catch (e: Exception) {
            JSONObject()
        }
        val api = FinAppClient.extensionApiManager.getRegisteredApi(event)
        if (api == null) {
            FinAppTrace.d(TAG, "no API answers $event")
            callback(callbackId, fail(event, "not supported").toString())
            return
        }
        api.invoke(event, param, object : ICallback {
            override fun onSuccess(result: JSONObject?) {
                callback(callbackId, withErrMsg(result, "$event:ok").toString())
            }

            override fun onFail(result: JSONObject?) {
                callback(callbackId, withErrMsg(result, "$event:fail").toString())
            }

            override fun onFail() {
                callback(callbackId, fail(event, null).toString())
            }

            override fun onCancel() {
                callback(callbackId, JSONObject().put("errMsg", "$event:cancel").toString())
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                activity.startActivityForResult(intent, requestCode)
            }
        })
    }

    private fun withErrMsg(result: JSONObject?, errMsg: String): JSONObject =
        (result ?: JSONObject()).apply { if (!has("errMsg")) put("errMsg", errMsg) }

    private fun fail(event: String, reason: String?) =
        JSONObject().put("errMsg", "$event:fail" + (reason?.let { " $it" } ?: ""))

    private companion object {
        const val TAG = "ApisManager"
    }
}
