/*
 * Handles the tab-bar bridge calls listed in apis(). invoke first looks up the current page
 * through the container's loading callback, and rejects every call when that page's app config
 * marks the tab bar as custom. Otherwise it dispatches by event name: badge events go to
 * finAppletContainer and the remaining events go to the current Page. Events that need a tab index
 * pass through doWithIndex, which checks the index and reports the result to the callback.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.Page
import org.json.JSONObject

class TabBarModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            "setTabBarBadge",
            "removeTabBarBadge",
            "showTabBarRedDot",
            "hideTabBarRedDot",
            "showTabBar",
            "hideTabBar",
            "setTabBarStyle",
            "setTabBarItem"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // The loading callback and its current page can both be null, so tabPage is nullable and
        // every Page call below uses a safe call.
        val loadingCallback = this.activity.finAppletContainer.getLoadingCallback()
        val tabPage = loadingCallback?.getCurrentPage()
        // Because this check runs before dispatch, a custom tab bar fails every listed event with
        // errMsg "custom TabBar", including badge events that do not use tabPage.
        if (tabPage?.getAppConfig()?.isCustomTabBar == true) {
            callback.onFail(JSONObject().put("errMsg", "custom TabBar"))
            return
        }

        when (event) {
            "setTabBarBadge" -> setTabBarBadge(param, callback)
            "removeTabBarBadge" -> removeTabBarBadge(param, callback)
            "showTabBarRedDot" -> toggleTabBarRedDot(tabPage, param, callback, true)
            "hideTabBarRedDot" -> toggleTabBarRedDot(tabPage, param, callback, false)
            "showTabBar" -> setTabBarVisibility(tabPage, param, callback, true)
            "hideTabBar" -> setTabBarVisibility(tabPage, param, callback, false)
            "setTabBarStyle" -> setTabBarStyle(tabPage, param, callback)
            "setTabBarItem" -> setTabBarItem(tabPage, param, callback)
        }
    }

    private fun setTabBarBadge(param: JSONObject, callback: ICallback) {
        doWithIndex(param, callback) { index: Int ->
            val text = param.optString("text")
            activity.finAppletContainer.setTabBarBadge(index, text)
        }
    }

    private fun removeTabBarBadge(param: JSONObject, callback: ICallback) {
        // Uses the same container setter as setTabBarBadge, with null as the badge text.
        doWithIndex(param, callback) { index: Int ->
            activity.finAppletContainer.setTabBarBadge(index, null)
        }
    }

    private fun toggleTabBarRedDot(
        tabPage: Page?,
        param: JSONObject,
        callback: ICallback,
        show: Boolean
    ) {
        doWithIndex(param, callback) { index: Int ->
            tabPage?.setVisibility(index, show)
        }
    }

    private fun setTabBarVisibility(
        tabPage: Page?,
        param: JSONObject,
        callback: ICallback,
        show: Boolean
    ) {
        tabPage?.toggleRedDot(show, param.optBoolean("animation"))
        callback.onSuccess(null)
    }

    private fun setTabBarStyle(
        tabPage: Page?,
        param: JSONObject,
        callback: ICallback
    ) {
        // The four style fields are read with optString, so any key missing from param reaches
        // setStyle as optString's default.
        tabPage?.setStyle(
            param.optString("color"),
            param.optString("selectedColor"),
            param.optString("backgroundColor"),
            param.optString("borderStyle")
        )
        callback.onSuccess(null)
    }

    private fun setTabBarItem(
        tabPage: Page?,
        param: JSONObject,
        callback: ICallback
    ) {
        doWithIndex(param, callback) { index: Int ->
            val text = if (param.has("text")) {
                param.optString("text")
            } else {
                null
            }
            tabPage?.setItem(
                index,
                text,
                param.optString("iconPath"),
                param.optString("selectedIconPath")
            )
        }
    }

    companion object {
        /**
         * Runs action only when param has a non-negative "index", then reports success. For
         * example, {"index":2,"text":"5"} sends badge text "5" to tab 2, while {"index":-1} or a
         * missing index calls onFail without running action.
         */
        private inline fun doWithIndex(param: JSONObject, callback: ICallback, action: (Int) -> Unit) {
            if (param.has("index")) {
                val index = param.getInt("index")
                if (index < 0) {
                    callback.onFail()
                } else {
                    action(index)
                    callback.onSuccess(null)
                }
            } else {
                callback.onFail()
            }
        }
    }
}
