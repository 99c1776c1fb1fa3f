/*
 * Handles the applet call setVisualEffectOnCapture, which sets or clears FLAG_SECURE on the host
 * Activity window, so the screen is either hidden or shown normally in captures. invoke passes the
 * event to setVisualEffect. That method checks the parameter and then the screenshot config, and
 * only then changes the flag and reports success.
 */
package com.syvonix.lib.applet.screenshot

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.client.FinAppConfigPriority
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext

import org.json.JSONObject

class ScreenShotVisualEffectApi(context: Context, val appContext: FinAppContext) : BaseApi(context) {

    companion object {
        const val API_SET_VISUAL_EFFECT_ON_CAPTURE = "setVisualEffectOnCapture"
    }

    /**
     * invoke dispatches only on the names returned here. Any other event falls through the when
     * and gets no callback.
     */
    override fun apis() = arrayOf(API_SET_VISUAL_EFFECT_ON_CAPTURE)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_SET_VISUAL_EFFECT_ON_CAPTURE -> {
                setVisualEffect(event, param, callback)
            }
        }
    }

    private fun setVisualEffect(event: String, param: JSONObject, callback: ICallback) {
        val visualEffectConfig = param.optString("visualEffect")
        // optString returns an empty string for a missing key, so a missing key fails here like
        // any value other than none or hidden.
        if (visualEffectConfig != "none" && visualEffectConfig != "hidden") {
            callback.onFail(apiFail(event, "invalid request data"))
            return
        }

        // The call is refused only when the priority is not APPLET_FILE and the applet config
        // disables screenshots. With APPLET_FILE priority, enableScreenShot is never read.
        if (appContext.finAppConfig.screenShotPriority != FinAppConfigPriority.APPLET_FILE && !appContext.appConfig.enableScreenShot) {
            callback.onFail(apiFail(event, "invalid request"))
            return
        }

        // 仅在宿主为 Activity 时处理，否则不回调
        val activity = context as? Activity ?: return
        when (visualEffectConfig) {
            "none" -> {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                callback.onSuccess(apiOk(event))
            }
            "hidden" -> {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                callback.onSuccess(apiOk(event))
            }
        }
    }
}
