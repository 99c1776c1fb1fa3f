/*
 * Serves the single "buttonOpenTypeEvent" API by dispatching on the "method" field of its
 * parameters to handlers for phone number, avatar, app launch, feedback, share and contact. Most
 * handlers pass the method name to apiListener.callServer and use the server object it supplies,
 * then map its result onto the callback. The phone number handler first asks AppletScopeManager
 * for the phone scope. Several branches cast context to FinAppHomeActivity, so they need the
 * module to be built with that activity.
 */
package com.syvonix.lib.applet.api.ui

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.callbackDelegate
import com.syvonix.lib.applet.api.userDeny
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import org.json.JSONObject

class ButtonModule(context: Context, val apiListener: ApiListener) : BaseApi(context) {
    private val appContext: FinAppContext = apiListener.getAppContext()

    override fun apis(): Array<String> {
        return arrayOf("buttonOpenTypeEvent")
    }

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback) {
        FinAppTrace.d(TAG, "invoke event=$event param=$param")
        if (event != null && param != null) {
            // A missing "method" becomes an empty string, which matches no branch, so the callback
            // is never called.
            val method = param.optString("method") ?: return
            when (method) {
                "getPhoneNumber" -> {
                    // 《获取用户手机号》接口调用 程序需要弹框授权
                    val scopeManager = AppletScopeManager(context, appContext.appId.orEmpty())
                    val scopeReq = ScopeRequest()
                    scopeReq.addScope("scope.getPhoneNumber")
                    scopeReq.alwaysRequest = true
                    // The lambda receives the user's decision. On denial the callback is answered
                    // through userDeny with the event name, and the server is not contacted.
                    scopeManager.requestScope(scopeReq) { allow ->
                        if (allow) {
                            apiListener.callServer(method) {
                                it.setPhoneNumberCallback(callback?.run { callbackDelegate(callback) })
                            }
                        } else {
                            userDeny(callback, event)
                        }
                    }
                }
                "chooseAvatar" -> {
                    apiListener.callServer(method) {
                        it.chooseAvatar(callback?.run { callbackDelegate(callback) })
                    }
                }
                "launchApp" -> {
                    // The result is null only when "params" is absent. A missing "appParameter"
                    // inside it gives an empty string.
                    val appParameter = param.optJSONObject("params")?.optString("appParameter")
                    apiListener.callServer(method) {
                        // The boolean from launchApp is mapped to onSuccess with an empty object,
                        // or to onFail.
                        if (it.launchApp(appParameter)) {
                            callback?.onSuccess(JSONObject())
                        } else {
                            callback?.onFail()
                        }
                    }
                }
                "feedback" -> {
                    apiListener.callServer(method) { server ->
                        MoreMenuHelper.goToFeedbackPage(context as FinAppHomeActivity) {
                            server.feedback(it)
                        }
                    }
                }
                "share" -> {
                    // Share is not routed through callServer, and the callback is never invoked.
                    MoreMenuHelper.invokeForwardMenuAction(context as FinAppHomeActivity, from = "button")
                }
                "contact" -> {
                    // An empty object is used as the fallback so that the title and path defaults
                    // below can still be filled in.
                    val params = param.optJSONObject("params") ?: JSONObject()
                    (context as FinAppHomeActivity).let { activity ->
                        val mFinAppInfo = activity.mFinAppInfo
                        // 若未指定则使用小程序名称
                        if (params.optString("sendMessageTitle").isNullOrEmpty()) {
                            params.put("sendMessageTitle", mFinAppInfo.appTitle)
                        }
                        // 若未指定则使用当前激活页面路径
                        if (params.optString("sendMessagePath").isNullOrEmpty()) {
                            val path = activity.getCurrentPage()?.getPagePath()?.let { path ->
                                val index = path.lastIndexOf('.')
                                // The last extension is stripped. For example,
                                // "pages/home/index.html" becomes "pages/home/index", a path with
                                // no dot is kept whole, and having no current page yields "".
                                path.substring(0, if (index < 0) path.length else index)
                            }.orEmpty()
                            params.put("sendMessagePath", path)
                        }
                    }
                    apiListener.callServer(method) {
                        // The completed params, including the defaults that were filled in, are
                        // sent as a JSON string.
                        if (it.sendContact(params.toString())) {
                            callback?.onSuccess(JSONObject())
                        } else {
                            callback?.onFail()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ButtonModule"
    }
}
