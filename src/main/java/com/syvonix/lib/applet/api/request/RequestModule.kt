/*
 * Handles the "request" API event by passing it to one lazily created RequestModuleHandler,
 * optionally tying the connection to the cellular network. When forceCellularNetwork is true and
 * Wi-Fi is not connected, the request only proceeds if cellular is connected, the OS is at least
 * Lollipop, and bindCellular yields a network whose socket factory is handed to the handler. Every
 * other case either sends with a null socket factory or fails through forceCellularNetworkError.
 * onDestroy and onAbort reach the same handler instance used for requests.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.os.Build

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.forceCellularNetworkError
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.NetworkUtils

import org.json.JSONObject

class RequestModule(context: Context, appContext: FinAppContext) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf("request")
    }

    companion object {}

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "request" -> {
                // optBoolean yields false when the key is missing or not a boolean, so ordinary
                // requests take the else branch.
                if (param.optBoolean("forceCellularNetwork", false)) {
                    // With Wi-Fi connected, the request is sent with a null socket factory,
                    // exactly as in the unforced path.
                    if (NetworkUtils.isWifiConnected(context)) {
                        getRequestModuleHandler().request(event, param, callback, null)
                    } else if (NetworkUtils.isCellularConnected(context)) {
                        // Route the request through the cellular network's socket factory
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The lambda receives the bound network, and a null network means
                            // binding failed and is reported as an error.
                            NetworkUtils.bindCellular(context) { network ->
                                if (network == null) {
                                    forceCellularNetworkError(callback)
                                } else {
                                    getRequestModuleHandler().request(event, param, callback, network.socketFactory)
                                }
                            }
                        } else {
                            // Below API 21 there is no Network object to take a socket factory
                            // from.
                            forceCellularNetworkError(callback)
                        }
                    } else {
                        // Neither Wi-Fi nor cellular is connected.
                        forceCellularNetworkError(callback)
                    }
                } else {
                    getRequestModuleHandler().request(event, param, callback, null)
                }
            }
            else -> {
                // Any event name other than "request" fails immediately.
                callback.onFail()
            }
        }
    }

    /**
     * Built on first use; onDestroy or onAbort will create it if no request ran first.
     */
    private val handlerDelegate by lazy { RequestModuleHandler(context, appContext) }

    private fun getRequestModuleHandler(): RequestModuleHandler {
        return handlerDelegate
    }

    override fun onDestroy() {
        getRequestModuleHandler().onDestroy()
    }

    fun onAbort(taskId: String) {
        getRequestModuleHandler().abort(taskId)
    }

}
