/*
 * Exposes four applet navigation events and forwards each of them, together with activity results,
 * to one AppletNavigateHandler. That handler is built from the hosting FinAppHomeActivity and the
 * ApiListener. It is created on first use and reused for every later event.
 */
package com.syvonix.lib.applet.api.applet

import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class AppletNavigateApi(
    activity: FinAppHomeActivity,
    apiListener: ApiListener
) : BaseApi(activity) {

    companion object {}

    override fun apis() = arrayOf(
        "navigateToMiniProgram",
        "navigateBackMiniProgram",
        "goToMiniProgram",
        "exitMiniProgram"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Unknown event names are ignored without calling the callback; exitMiniProgram is the
        // only event that passes no param.
        when (event) {
            "navigateToMiniProgram" -> getNavigateHandler().navigateToMiniProgram(param, callback)
            "navigateBackMiniProgram" -> getNavigateHandler().navigateBackMiniProgram(param, callback)
            "goToMiniProgram" -> getNavigateHandler().goToMiniProgram(param, callback)
            "exitMiniProgram" -> getNavigateHandler().exitMiniProgram(callback)

            else -> {
            }
        }
    }

    /**
     * The lazy initializer captures the constructor parameters, so the handler is built only when
     * an event or activity result first needs it.
     */
    private val handlerDelegate: AppletNavigateHandler by lazy { AppletNavigateHandler(activity, apiListener) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent, callback: ICallback) {
        getNavigateHandler().onActivityResult(requestCode, resultCode, data, callback)
    }

    private fun getNavigateHandler(): AppletNavigateHandler {
        return handlerDelegate
    }
}
