/*
 * Lets an applet turn a prompt shown before a page unloads on or off for one webview. invoke reads
 * webviewId, and for enabling also message, from the params and passes them to alertBeforeUnload.
 * That method asks the FinAppHomeActivity's container to run the enable or disable step on the
 * alert controller for that webview. The callback gets onSuccess(null) only if the container ran
 * that step; otherwise it gets onFail. The module therefore depends on its context being a
 * FinAppHomeActivity.
 */
package com.syvonix.lib.applet.api.ui

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class AlertModule(context: Context) : BaseApi(context) {

    companion object {
        private const val API_enableAlertBeforeUnload = "enableAlertBeforeUnload"
        private const val API_disableAlertBeforeUnload = "disableAlertBeforeUnload"
    }

    override fun apis(): Array<String> {
        return arrayOf(
            API_enableAlertBeforeUnload,
            API_disableAlertBeforeUnload
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d("AlertModule", "invoke event=$event param=$param")
        when (event) {
            API_enableAlertBeforeUnload -> {
                // optInt gives 0 when webviewId is missing or not numeric, so such a call targets
                // webview 0.
                val webViewId = NumberUtils.toInteger(param.optInt("webviewId"))
                // When message is absent, the prompt is enabled with an empty string.
                val message = param.optString("message") ?: ""
                if (alertBeforeUnload(webViewId, true, message = message)) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
            API_disableAlertBeforeUnload -> {
                val webViewId = NumberUtils.toInteger(param.optInt("webviewId"))
                if (alertBeforeUnload(webViewId, false)) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * The cast to FinAppHomeActivity throws ClassCastException if the module was built with any
     * other Context.
     */
    private fun alertBeforeUnload(webViewId: Int, enable: Boolean, message: String = ""): Boolean {
        // Only set when the container ran the block for the given webview
        var result: Boolean = false
        (context as FinAppHomeActivity).finAppletContainer.withAlertController(webViewId) {
            if (enable) {
                enableAlertBeforeUnload(message)
            } else {
                disableAlertBeforeUnload()
            }
            result = true
        }
        return result
    }

}
