/*
 * Answers the applet call "checkIsOpenAccessibility" by reporting whether a screen reader looks
 * active. Three conditions must all hold: the accessibility manager is on, touch exploration is
 * on, and at least one spoken-feedback service is enabled. The result goes back through the
 * callback's success path as {"open": boolean}.
 */
package com.syvonix.lib.applet.api.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback

import org.json.JSONObject

internal class AccessibilityApi(context: Context) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf("checkIsOpenAccessibility")
    }

    /**
     * Any other event name gets no callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "checkIsOpenAccessibility" -> {
                checkAccessibilityEnabled(callback)
            }
        }
    }

    private fun checkAccessibilityEnabled(callback: ICallback) {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // If the system service is missing or has another type, each check falls back to false, so
        // the reply is open=false.
        val isEnabled = accessibilityManager?.isEnabled ?: false
        val touchEnabled = accessibilityManager?.isTouchExplorationEnabled ?: false
        val open =
            isEnabled && touchEnabled && (accessibilityManager?.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            )?.isNotEmpty()) ?: false
        val res = JSONObject().put("open", open)
        FinAppTrace.d("InnerApi", "checkIsOpenAccessibility res : $res")
        callback.onSuccess(res)
    }
}
