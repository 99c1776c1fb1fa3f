/*
 * Passes SDK login results on to the two lambdas, logging error text after reporting it and
 * ignoring progress updates.
 */
package com.talvenex.tong.utils

import android.util.Log
import com.hyphenate.helpdesk.callback.Callback

class LoginCallback(val loginSuccess: () -> Unit, val loginError: (Int, String?) -> Unit) :
        Callback {

    override fun onSuccess() {
        loginSuccess.invoke()
    }


    override fun onError(code: Int, error: String?) {
        loginError.invoke(code, error)
        Log.d("onError", "onError: $error")
    }

    override fun onProgress(progress: Int, status: String?) {
    }

}
