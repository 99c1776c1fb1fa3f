package com.talvenex.tong.utils

import android.util.Log
import com.hyphenate.helpdesk.callback.Callback

/**
 * Logs the newly registered user in once registration succeeds.
 */
class RegisterCallback(val loginSuccess: () -> Unit, val loginError: (Int, String?) -> Unit): Callback {

    /**
     * Logs in with the app session's stored chat credentials, not the ones just registered.
     */
    override fun onSuccess() {
        HelpDeskManager.login2(loginSuccess, loginError)
    }

    /**
     * A failed registration is logged and reported to the caller.
     */
    override fun onError(code: Int, error: String?) {
        Log.d("onError", "onError: $error")
        loginError(code, error)
    }

    override fun onProgress(progress: Int, status: String?) {
    }
}
