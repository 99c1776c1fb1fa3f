/*
 * Exposes four UDP calls as named events. apis lists the names, and the synchronous invoke sends
 * each event to a handler that checks the JSON parameters and forwards them to a UDPSocketManager.
 * Each handler returns a JSON string built by getSuccessRes or getFailureRes. A failed check
 * returns early with a message naming the bad field. The manager is created on the first invoke
 * and, once it exists, destroyed in onDestroy, which closes all its sockets. Unknown events yield
 * null.
 */
package com.syvonix.lib.applet.api.udp

import android.util.Base64

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.extensions.json.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

class UDPSocketModule(private val activity: FinAppHomeActivity) : SyncApi(activity) {

    companion object {
        private const val EVENT_BIND_UDP_PORT = "bindUDPPort"
        private const val EVENT_CLOSE_UDP_SOCKET = "closeUDPSocket"
        private const val EVENT_CREATE_UDP_SOCKET = "createUDPSocket"
        private const val EVENT_SEND_UDP_MESSAGE = "sendUDPMessage"
    }

    /**
     * Set only in invoke, so onDestroy must check isInitialized before use.
     */
    private lateinit var udpSocketManager: UDPSocketManager

    override fun onDestroy() {
        if (this::udpSocketManager.isInitialized) {
            udpSocketManager.onDestroy()
        }
    }

    private fun bindUDPPort(json: JSONObject): String {
        if (json.isEmpty()) {
            return getFailureRes(EVENT_BIND_UDP_PORT, "param is empty")
        }
        val socketId = json.optString("socketId")
        if (socketId.isNullOrBlank()) {
            return getFailureRes(EVENT_BIND_UDP_PORT, "socketId is $socketId")
        }
        // A missing port becomes -1 and is mapped to null, so the manager's bind gets no port; an
        // explicit -1 is treated the same way.
        val port = json.optInt("port", -1)
        val result = udpSocketManager.bindUDPPort(socketId, port.takeIf { it != -1 })
        val bindPort = result.first
        // Success needs a non-null, non-negative port; a bind result of (5000, null) returns
        // success with port 5000.
        if (bindPort != null && bindPort >= 0) {
            return getSuccessRes(EVENT_BIND_UDP_PORT)
                    .put("port", bindPort)
                    .toString()
        }
        val errMsg = result.second
        // A blank or missing error message falls back to text showing the bound port, for example
        // "bound port is null".
        return getFailureRes(EVENT_BIND_UDP_PORT, errMsg?.takeIf { it.isNotBlank() }
                ?: "bound port is $bindPort")
    }

    private fun closeUDPSocket(json: JSONObject): String {
        if (json.isEmpty()) {
            return getFailureRes(EVENT_CLOSE_UDP_SOCKET, "param is empty")
        }
        val socketId = json.optString("socketId")
        if (socketId.isNullOrBlank()) {
            return getFailureRes(EVENT_CLOSE_UDP_SOCKET, "socketId is $socketId")
        }
        return if (udpSocketManager.closeUDPSocket(socketId)) {
            getSuccessRes(EVENT_CLOSE_UDP_SOCKET).toString()
        } else {
            getFailureRes(EVENT_CLOSE_UDP_SOCKET, "UDP Socket with socketId $socketId does not exist")
        }
    }

    private fun createUDPSocket(json: JSONObject): String {
        if (json.isEmpty()) {
            return getFailureRes(EVENT_CREATE_UDP_SOCKET, "param is empty")
        }
        val socketId = json.optString("socketId")
        if (socketId.isNullOrBlank()) {
            return getFailureRes(EVENT_CREATE_UDP_SOCKET, "socketId is $socketId")
        }
        // False here means the id is already registered, because the blank-id case was rejected
        // above.
        return if (udpSocketManager.createUDPSocket(socketId)) {
            getSuccessRes(EVENT_CREATE_UDP_SOCKET).toString()
        } else {
            getFailureRes(EVENT_CREATE_UDP_SOCKET, "UDP Socket with socketId $socketId already exist")
        }
    }

    //sendUDPMessage
    private fun sendUDPMessage(json: JSONObject): String {
        if (json.isEmpty()) {
            return getFailureRes(EVENT_SEND_UDP_MESSAGE, "param is empty")
        }
        val socketId = json.optString("socketId")
        if (socketId.isNullOrBlank()) {
            return getFailureRes(EVENT_SEND_UDP_MESSAGE, "socketId is $socketId")
        }
        val address = json.optString("address")
        if (address.isNullOrBlank()) {
            return getFailureRes(EVENT_SEND_UDP_MESSAGE, "address is $address")
        }
        val port = json.optInt("port", -1)
        // Only the default -1 is rejected here; a port such as 0 passes this check.
        if (port == -1) {
            return getFailureRes(EVENT_SEND_UDP_MESSAGE, "port is $port")
        }
        // isNull is true both for a missing key and for an explicit JSON null.
        if (json.isNull("message")) {
            return getFailureRes(EVENT_SEND_UDP_MESSAGE, "message is null")
        }
        val msg = json.optString("message")
        // The payload arrives Base64-encoded and is decoded to raw bytes before sending.
        val message = Base64.decode(msg, Base64.DEFAULT)
        // A missing offset defaults to 0.
        val offset = json.optInt("offset")
        var length = json.optInt("length", -1)
        // An absent or negative length means the whole decoded array; a 12-byte payload with no
        // length is sent with length 12 from the given offset.
        if (length < 0) {
            length = message.size
        }
        val errMsg = udpSocketManager.sendUDPMessage(socketId, address, port, message, offset, length)
        // A null error string from the manager means the send succeeded.
        return if (errMsg == null) getSuccessRes(EVENT_SEND_UDP_MESSAGE).toString()
        else getFailureRes(EVENT_SEND_UDP_MESSAGE, errMsg)
    }

    /**
     * These names are the only events invoke answers; any other name falls through to null.
     */
    override fun apis(): Array<String> {
        return arrayOf(
                EVENT_CREATE_UDP_SOCKET,
                EVENT_BIND_UDP_PORT,
                EVENT_SEND_UDP_MESSAGE,
                EVENT_CLOSE_UDP_SOCKET
        )
    }

    override fun invoke(event: String, param: JSONObject): String? {
        // Created on the first call rather than at construction, so a module that is never invoked
        // opens no manager.
        if (!this::udpSocketManager.isInitialized) {
            udpSocketManager = UDPSocketManager(activity)
        }
        return when (event) {
            EVENT_CREATE_UDP_SOCKET -> {
                createUDPSocket(param)
            }
            EVENT_BIND_UDP_PORT -> {
                bindUDPPort(param)
            }
            EVENT_SEND_UDP_MESSAGE -> {
                sendUDPMessage(param)
            }
            EVENT_CLOSE_UDP_SOCKET -> {
                closeUDPSocket(param)
            }
            else -> null
        }
    }

    // All UDP APIs are handled synchronously; the asynchronous form does nothing.
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    }

}
