/*
 * Keeps a list of UDPSocket objects and routes create, bind, send and close requests to the one
 * whose socketId matches. It also acts as the callback each socket is built with, turning received
 * messages and errors into JSON events sent to the activity on the UI thread. A socket must be
 * created before it can be bound, sent on or closed. An unknown id gives an error string, a null
 * port or false. onDestroy closes every socket and empties the list.
 */
package com.syvonix.lib.applet.api.udp

import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

class UDPSocketManager(private val activity: FinAppHomeActivity) : UDPSocket.Callback {

    private val udpSockets by lazy {
        mutableListOf<UDPSocket>()
    }

    /**
     * Returns the socket's own bind result; when no socket matches, the pair is (null, error
     * text), so a null first element means failure.
     */
    fun bindUDPPort(socketId: String, port: Int?): Pair<Int?, String?> {
        val result = udpSockets.find {
            it.socketId == socketId
        }?.bind(port)
        // Infix `to` binds tighter than the elvis operator, so this reads as result ?: (null to
        // message).
        return result ?: null to getSocketIdNotExistError(socketId)
    }

    fun closeUDPSocket(socketId: String): Boolean {
        udpSockets.find {
            it.socketId == socketId
        }?.let {
            it.close()
            // Removal happens after find has finished iterating, so the list is not changed
            // mid-iteration.
            udpSockets.remove(it)
            return true
        }
        return false
    }

    fun createUDPSocket(socketId: String): Boolean {
        val exist = udpSockets.find {
            it.socketId == socketId
        }
        // A duplicate id is rejected and the existing socket is left untouched.
        if (exist == null) {
            udpSockets.add(UDPSocket(socketId, this))
            return true
        }
        return false
    }

    private fun getSocketIdNotExistError(socketId: String) =
        """UDP Socket with socketId "$socketId" does not exist"""

    fun sendUDPMessage(socketId: String, address: String, port: Int, message: ByteArray, offset: Int, length: Int): String? {
        val socket = udpSockets.find {
            it.socketId == socketId
        } ?: return getSocketIdNotExistError(socketId)
        // The module treats a null return as success and any string as the failure message.
        return socket.send(address, port, message, offset, length)
    }

    override fun onReceiveMessage(socketId: String, address: String, family: String, port: Int, size: Int, message: String) {
        try {
            val json = JSONObject()
                    .put("socketId", socketId)
                    .put("address", address)
                    .put("family", family)
                    .put("port", port)
                    .put("size", size)
                    .put("message", message)
            // Posting to the UI thread makes the activity handler run there, whatever thread
            // invoked this callback.
            activity.runOnUiThread {
                activity.notifyServiceSubscribeHandler("onUDPMessage", json.toString(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(errMsg: String) {
        try {
            val json = JSONObject()
                    .put("errMsg", errMsg)
            activity.runOnUiThread {
                activity.notifyServiceSubscribeHandler("onUDPError", json.toString(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDestroy() {
        for (socket in udpSockets) {
            socket.close()
        }
        udpSockets.clear()
    }
}
