package com.syvonix.lib.applet.api

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * A JS API module: answers the event names [apis] lists, through [invoke], and follows the
 * applet screen's lifecycle.
 */
abstract class BaseApi(protected val context: Context?) {

    abstract fun apis(): Array<String>

    abstract fun invoke(event: String, param: JSONObject, callback: ICallback)

    open fun onCreate() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {}

    companion object {
        @JvmField
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
