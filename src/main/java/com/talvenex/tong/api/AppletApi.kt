/*
 * Gives applets one JS call, getUserInfo, for the user signed in to the app. apis() names the
 * events this class answers, and invoke() answers them through the callback: with the signed-in
 * user's details as JSON, or with a failure when nobody is logged in.
 */
package com.talvenex.tong.api

import android.content.Context
import com.google.gson.Gson
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.talvenex.tong.utils.UserSession
import org.json.JSONObject

/**
 * The app's own JS API for applets: tells an applet who is signed in to the app.
 */
class AppletApi(context: Context) : BaseApi(context) {

    override fun apis(): Array<String> = arrayOf(API_GET_USER_INFO)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // No other event has a branch, so for any other name the callback is never called.
        when (event) {
            API_GET_USER_INFO -> {
                val userInfo = UserSession.getCurrentUserInfo()
                if (userInfo == null) {
                    // The failure message has the form event:fail reason, here "getUserInfo:fail
                    // not logged in".
                    callback.onFail(JSONObject().put("errMsg", "$event:fail not logged in"))
                } else {
                    // Gson turns the user info into JSON text, which is parsed back into a
                    // JSONObject for the callback.
                    callback.onSuccess(JSONObject(Gson().toJson(userInfo)))
                }
            }
        }
    }

    companion object {
        private const val API_GET_USER_INFO = "getUserInfo"
    }
}
