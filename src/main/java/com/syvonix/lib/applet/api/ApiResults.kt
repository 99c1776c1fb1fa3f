package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.check.domain.DomainCheckResult
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/*
 * The results the JS API modules answer with: {"errMsg": "<api>:ok"} or
 * {"errMsg": "<api>:fail <reason>"}.
 */

fun apiOk(api: String): JSONObject = JSONObject().put("errMsg", "$api:ok")

fun apiFail(api: String, errMsg: String? = null): JSONObject =
    JSONObject().put("errMsg", if (errMsg.isNullOrEmpty()) "$api:fail" else "$api:fail $errMsg")

fun apiFail(api: String, throwable: Throwable): JSONObject = apiFail(api, throwable.message)

fun apiOkString(api: String): String = apiOk(api).toString()

fun apiCancelString(api: String): String = JSONObject().put("errMsg", "$api:cancel").toString()

fun apiFailString(api: String, errMsg: String? = null): String = apiFail(api, errMsg).toString()

/** Fails the call with [errMsg] as it is. */
fun fail(callback: ICallback?, errMsg: String) {
    callback?.onFail(JSONObject().put("errMsg", errMsg))
}

@JvmName("failOn")
fun ICallback.fail(errMsg: String) {
    fail(this, errMsg)
}

fun unknownHost(callback: ICallback?, errMsg: String) {
    fail(callback, "${errMsg}unknown host")
}

fun forceCellularNetworkError(callback: ICallback?) {
    callback?.onFail(apiFail("request", "cellular network is not available"))
}

/** The applet is not granted the scope the API needs. */
fun authDeny(callback: ICallback?, api: String) {
    callback?.onFail(apiFail(api, "auth deny"))
}

@JvmName("authDenyOn")
fun ICallback.authDeny(api: String) {
    authDeny(this, api)
}

/** The user refused the scope the API asked for. */
fun userDeny(callback: ICallback?, api: String) {
    callback?.onFail(apiFail(api, "auth deny"))
}

/** The system refused the Android [permissions] the API needs. */
fun unauthorized(callback: ICallback?, api: String, permissions: Array<out String>) {
    callback?.onFail(apiFail(api, "unauthorized, permissions: ${permissions.joinToString()}"))
}

@JvmName("unauthorizedOn")
fun ICallback.unauthorized(api: String, permissions: Array<out String>) {
    unauthorized(this, api, permissions)
}

/** The host disallows the applet from asking for the permission. */
fun disableAuthorized(callback: ICallback?, api: String) {
    callback?.onFail(apiFail(api, "disable authorized"))
}

@JvmName("disableAuthorizedOn")
fun ICallback.disableAuthorized(api: String) {
    disableAuthorized(this, api)
}

/** The API is switched off. */
fun disabled(callback: ICallback?, api: String) {
    callback?.onFail(apiFail(api, "disabled"))
}

fun ICallback.invalidScope(api: String) {
    onFail(apiFail(api, "invalid scope"))
}

/** The URL's domain is not one the applet may reach ([result] says why). */
fun illegalDomain(callback: ICallback?, api: String, result: DomainCheckResult) {
    callback?.onFail(apiFail(api, if (result == DomainCheckResult.ILLEGAL_IN_BLACKLIST) "url in blacklist" else "url not in domain list"))
}
