/*
 * Handles four keyboard and input APIs for the applet home activity: showing and hiding the soft
 * keyboard, reading the selected text range, and pushing input updates to a page. invoke
 * dispatches on the event name, and an unlisted event receives no callback. Each handler reaches
 * page state through the activity's applet container or its current page.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.ActivityUtils
import org.json.JSONObject

class KeyboardModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            "hideKeyboard",
            "getSelectedTextRange",
            "updateInput",
            "showKeyboard"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d(TAG, "invoke event=$event params=$param")
        when (event) {
            "hideKeyboard" -> hideKeyboard(callback)
            "getSelectedTextRange" -> getSelectedTextRange(callback)
            "updateInput" -> {
                // getInt throws JSONException if "webviewId" is missing or not numeric.
                val webViewId = param.getInt("webviewId")
                activity.getFinAppletContainer().withPage(webViewId) {
                    val pageCore = getCurrentPageCore()
                    // The entire param object, webviewId included, is handed over as a JSON
                    // string.
                    pageCore.setInputText(param.toString())
                    // Success is reported only from inside the withPage block.
                    callback.onSuccess(apiOk(event))
                }
            }
            "showKeyboard" -> showKeyboard(callback)
        }
    }

    private fun showKeyboard(callback: ICallback) {
        // If the cast fails, the call reports onFail before the keyboard is touched.
        val context = context as? FinAppHomeActivity
        if (context == null) {
            callback.onFail()
            return
        }
        ActivityUtils.showSoftKeyboard(context)
        callback.onSuccess(apiOk("showKeyboard"))
    }

    /**
     * 隐藏键盘。
     */
    private fun hideKeyboard(callback: ICallback) {
        // Each link in this chain is null-safe. If any link is missing, nothing is hidden, but
        // success is still reported with a null payload.
        activity.getFinAppletContainer().getLoadingCallback()
                ?.getCurrentPage()
                ?.getCurrentPageCore()
                ?.getTextEditorManager()
                ?.hideKeyboard()
        callback.onSuccess(null)
    }

    /**
     * 获取输入框的光标位置。
     */
    private fun getSelectedTextRange(callback: ICallback) {
        activity.getCurrentPage()?.getSelectedTextRange()
            ?.let { range ->
                callback.onSuccess(JSONObject().put("start", range.first).put("end", range.second))
                return
            }
        // This runs when there is no current page or no selection range.
        callback.onFail()
    }

    companion object {
        private const val TAG = "KeyboardModule"
    }
}
