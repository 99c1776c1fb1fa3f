/*
 * Serves the getMenuButtonBoundingClientRect API by finding the capsule's button container in the
 * hosting activity. It answers the callback with MenuHandler's JSON or with a failure.
 */
package com.syvonix.lib.applet.api.menu

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class MenuModule(mActivity: Activity) : BaseApi(mActivity) {
    private val menuHandler: MenuHandler by lazy { MenuHandler(mActivity) }

    override fun apis(): Array<String> {
        return arrayOf("getMenuButtonBoundingClientRect")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Events not matched here fall through without calling the callback.
        when (event) {
            "getMenuButtonBoundingClientRect" -> {
                val context = getContext()
                // Only a FinAppHomeActivity host carries the applet container holding the capsule,
                // so any other context fails.
                if (context !is FinAppHomeActivity) {
                    callback.onFail()
                    return
                }
                val buttonContainer = context.finAppletContainer.getCapsuleView().buttonContainer
                if (buttonContainer == null) {
                    callback.onFail()
                } else {
                    callback.onSuccess(menuHandler.getMenuButtonBoundingClientRect(buttonContainer))
                }
            }
        }
    }
}
