/*
 * Serves three applet permission calls: opening the scope settings screen, reading the current
 * authorization map, and requesting one scope. Both reading and requesting go through an
 * AppletScopeManager that is built per call for the applet's id. Opening settings starts an
 * activity under request code 1024. When that activity returns, onActivityResult answers the same
 * callback with a freshly built map, labelled as an "openSetting" response, so the caller sees
 * changes made on that screen.
 */
package com.syvonix.lib.applet.api.permission

import android.content.Context
import android.content.Intent

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.invalidScope
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeSettingActivity

import org.json.JSONObject

internal class PermissionApi(context: Context, private val appContext: FinAppContext) :
    BaseApi(context) {

    companion object {
        private const val REQUEST_AUTHORIZATION = 1024
    }

    override fun apis(): Array<String> {
        return arrayOf("openSetting", "getSetting", "authorize")
    }

    /**
     * Unlisted event names are ignored and never receive a callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "openSetting" -> {
                openSettingPage(callback)
            }
            "getSetting" -> {
                getAuthSetting(event, callback)
            }
            "authorize" -> {
                authorizeScope(event, param, callback)
            }
        }
    }

    private fun openSettingPage(callback: ICallback) {
        val intent = Intent(context, AppletScopeSettingActivity::class.java)
            .putExtra("appId", appContext.appId)
            .putExtra(
                "appTitle",
                appContext.finAppInfo.appTitle
            )
        callback.startActivityForResult(intent, REQUEST_AUTHORIZATION)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback?
    ) {
        super.onActivityResult(requestCode, resultCode, data, callback)
        if (requestCode == REQUEST_AUTHORIZATION) {
            // With a null callback the result goes unanswered, and other request codes get only
            // the base class handling.
            callback?.let { getAuthSetting("openSetting", it) }
        }
    }

    /**
     * Builds authSetting as a map from scope name to boolean. Foreground and background location
     * are judged by their combined status. For example, if the combined status is at least
     * allow-while-using, scope.userLocation is reported true even when its own bean says not
     * allowed.
     */
    private fun getAuthSetting(event: String, callback: ICallback) {
        val appId = appContext.finAppInfo.appId
        val appletScopeManager = AppletScopeManager(context, appId)
        val scopeList = appletScopeManager.getAppletScopeList(false)
        // 判断列表中是否存在 scope.userLocation，若不存在则按后台定位的状态补充
        val hasUserLocationScope = scopeList.any { it.scope == "scope.userLocation" }

        val authSetting = JSONObject()
        for (bean in scopeList) {
            if (bean.isLocationScope || bean.isLocationBackgroundScope) {
                // Recomputed for each location bean from the whole list, so it does not depend on
                // the order of the beans.
                val locationStatus = AppletScopeBean.getCombineLocationScopeStatus(scopeList)
                if (bean.isLocationScope) {
                    // 前后台定位合并状态至少为使用期间允许时，视为已允许
                    if (locationStatus.isAtLeastAllowWhenUsing()) {
                        authSetting.put(bean.scope, true)
                    } else {
                        authSetting.put(bean.scope, bean.isAllow)
                    }
                } else {
                    // When only the background location bean is present, a synthesized
                    // scope.userLocation=true entry is added, as long as the combined status
                    // allows it.
                    if (!hasUserLocationScope && locationStatus.isAtLeastAllowWhenUsing()) {
                        authSetting.put("scope.userLocation", true)
                    }
                    authSetting.put(bean.scope, bean.isAllow)
                }
            } else { // 其他情况，返回用户是否允许
                authSetting.put(bean.scope, bean.isAllow)
            }
        }
        val resp = apiOk(event).apply {
            put("authSetting", authSetting)
        }
        callback.onSuccess(resp)
    }

    private fun authorizeScope(event: String, param: JSONObject, callback: ICallback) {
        val scope = param.optString("scope")
        val appId = appContext.finAppInfo.appId

        val appletScopeManager = AppletScopeManager(context, appId)
        // A null result means the scope is not recognised, and the call ends with an invalid-scope
        // error before any request is made. Otherwise the mapped name is what gets requested.
        val mappedScope = appletScopeManager.isScopeValid(scope) ?: run {
            callback.invalidScope(event)
            return
        }

        val scopeRequest = ScopeRequest()
        scopeRequest.addScope(mappedScope)

        // The lambda runs when the request completes. A grant replies with an ok response, and a
        // denial goes through authDeny instead of onSuccess.
        appletScopeManager.requestScope(scopeRequest) { isAllow ->
            if (isAllow) {
                callback.onSuccess(apiOk(event))
            } else {
                callback.authDeny(event)
            }
        }
    }
}
