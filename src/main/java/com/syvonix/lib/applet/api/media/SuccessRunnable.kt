/*
 * Wraps one onSuccess call on the given ICallback, carrying a fixed JSON result, in a Runnable.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

internal class SuccessRunnable(
    private val callback: ICallback,
    private val result: JSONObject
) : Runnable {

    override fun run() {
        callback.onSuccess(result)
    }
}
