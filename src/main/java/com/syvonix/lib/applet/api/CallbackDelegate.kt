package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.ApiCallback
import org.json.JSONObject

/** Answers a JS API call with what the host's service answers: its JSON result, or a fail. */
fun callbackDelegate(callback: ICallback): ApiCallback = object : ApiCallback.Stub() {
    override fun onSuccess(result: String?) {
        callback.onSuccess(if (result.isNullOrEmpty()) JSONObject() else JSONObject(result))
    }

    override fun onFail(code: Int, msg: String?) {
        callback.onFail()
    }
}
