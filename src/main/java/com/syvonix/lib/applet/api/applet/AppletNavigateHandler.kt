/*
 * Carries out the calls that move between applets. Both open events share one path: it checks the
 * target id, builds referrer info holding this applet's id and any extraData, and asks the
 * client's applet manager to start the target at an optional page path. Going back and exiting
 * answer the call first, then finish the host activity.
 */
package com.syvonix.lib.applet.api.applet

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * Moves between applets: opens another applet (at a path, handing it this applet's id and the
 * extra data as referrer info), returns from it, or leaves the current applet.
 */
class AppletNavigateHandler(private val activity: FinAppHomeActivity, private val apiListener: ApiListener) {

    fun navigateToMiniProgram(param: JSONObject, callback: ICallback) = open("navigateToMiniProgram", param, callback)

    fun goToMiniProgram(param: JSONObject, callback: ICallback) = open("goToMiniProgram", param, callback)

    /**
     * An empty appId or the applet's own id fails before anything starts, so an applet cannot open
     * itself this way.
     */
    private fun open(event: String, param: JSONObject, callback: ICallback) {
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            callback.onFail(apiFail(event, "appId is empty"))
            return
        }
        if (appId == apiListener.appContext.appId) {
            callback.onFail(apiFail(event, "can not navigate to the current applet"))
            return
        }
        val referrerInfo = JsonObject().apply {
            addProperty("appId", apiListener.appContext.appId)
            // extraData is copied by turning the org.json object into text and parsing it with
            // Gson, because the referrer info is a Gson object. A missing or non-object extraData
            // leaves the key out.
            param.optJSONObject("extraData")?.let { add("extraData", JsonParser.parseString(it.toString())) }
        }
        val startParams = FinAppInfo.StartParams(
            pageURL = param.optString("path").takeIf { it.isNotEmpty() },
            referrerInfo = referrerInfo
        )
        // If starting throws, the call fails with the exception's message. Success is answered
        // only after startApplet returns.
        try {
            FinAppClient.appletApiManager.startApplet(activity, appId, startParams)
        } catch (e: Exception) {
            callback.onFail(apiFail(event, e.message))
            return
        }
        callback.onSuccess(apiOk(event))
    }

    fun navigateBackMiniProgram(param: JSONObject, callback: ICallback) {
        // Only an applet started with referrer info may go back. Success is answered before
        // finish() closes the screen.
        if (activity.mFinAppInfo.startParams?.referrerInfo == null) {
            callback.onFail(apiFail("navigateBackMiniProgram", "no applet to return to"))
            return
        }
        callback.onSuccess(apiOk("navigateBackMiniProgram"))
        activity.finish()
    }

    fun exitMiniProgram(callback: ICallback) {
        callback.onSuccess(apiOk("exitMiniProgram"))
        activity.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
    }
}
