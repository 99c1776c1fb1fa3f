/*
 * Exposes the four TCP calls to applets and forwards each one to a TCPSocketManager that is
 * created lazily. invoke reads socketId from the parameters and dispatches on the event name. Each
 * handler then reports success with onSuccess(null), or passes the manager's error string to fail.
 * Message bytes arrive as Base64 text and are decoded before sending, and onDestroy tears the
 * manager down only if some call ever created it.
 */
package com.syvonix.lib.applet.api.tcp

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class TCPSocketModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * The manager is built on the first invoke rather than in the constructor, so a module that is
     * never called never creates one.
     */
    private lateinit var tcpSocketManager: TCPSocketManager

    companion object {
        const val TAG = "TCPSocketModule"

        private const val API_CREATE_TCP_SOCKET = "createTCPSocket"
        private const val API_CONNECT_TCP_SOCKET = "connectTCPSocket"
        private const val API_SEND_TCP_MESSAGE = "sendTCPMessage"
        private const val API_CLOSE_TCP_SOCKET = "closeTCPSocket"
    }

    override fun apis(): Array<String> {
        return arrayOf(
                API_CREATE_TCP_SOCKET,
                API_CONNECT_TCP_SOCKET,
                API_SEND_TCP_MESSAGE,
                API_CLOSE_TCP_SOCKET
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d(TAG, "invoke event:$event, param:$param")

        // This check must come before the dispatch, since every handler below reads
        // tcpSocketManager and a lateinit read before assignment throws.
        if (!this::tcpSocketManager.isInitialized) {
            tcpSocketManager = TCPSocketManager(activity)
        }

        val socketId = param.optString("socketId")
        // Any event name other than these four matches no branch, and the callback is then never
        // called.
        when (event) {
            API_CREATE_TCP_SOCKET -> {
                createTCPSocket(socketId, callback)
            }
            API_CONNECT_TCP_SOCKET -> {
                connectTCPSocket(socketId, param, callback)

            }
            API_SEND_TCP_MESSAGE -> {
                sendTCPMessage(socketId, param, callback)
            }
            API_CLOSE_TCP_SOCKET -> {
                closeTCPSocket(socketId, param, callback)
            }
        }
    }

    private fun closeTCPSocket(socketId: String, param: JSONObject, callback: ICallback) {
        // A null result from the manager means success; any string is the error text that is
        // handed to fail.
        tcpSocketManager.closeSocket(socketId).also {
            if (it == null) {
                callback.onSuccess(null)
            } else {
                fail(callback, it)
            }
        }
    }

    private fun sendTCPMessage(socketId: String, param: JSONObject, callback: ICallback) {
        // isNull is true both when message is missing and when it is JSON null, so either case
        // fails before any decoding.
        if (param.isNull("message")) {
            fail(callback, "message is null")
            return
        } else {
            val message = param.optString("message")
            // Base64.DEFAULT tolerates line breaks in the text, and input that is not valid Base64
            // makes decode throw IllegalArgumentException.
            val data = Base64.decode(message, Base64.DEFAULT)
            tcpSocketManager.sendSocketMessage(socketId, data).also {
                if (it == null) {
                    callback.onSuccess(null)
                } else {
                    fail(callback, it)
                }
            }
        }
    }

    private fun connectTCPSocket(socketId: String, param: JSONObject, callback: ICallback) {
        val address = param.optString("address")
        // A missing port becomes -1, and address and port are passed to the manager without any
        // check here.
        val port = param.optInt("port", -1)
        tcpSocketManager.connectSocket(socketId, address, port).also {
            if (it == null) {
                callback.onSuccess(null)
            } else {
                fail(callback, it)
            }
        }
    }

    private fun createTCPSocket(socketId: String, callback: ICallback) {
        tcpSocketManager.createSocket(socketId).also {
            if (it == null) {
                callback.onSuccess(null)
            } else {
                fail(callback, it)
            }
        }
    }

    override fun onDestroy() {
        // The guard skips teardown when invoke never ran, because reading the lateinit manager
        // before it is assigned would throw.
        if (this::tcpSocketManager.isInitialized) {
            tcpSocketManager.onDestroy()
        }
    }
}
