/*
 * Keeps the TCP sockets opened for one activity, keyed by socketId, and turns their callbacks into
 * JSON events for that activity. A socket must first be registered with createSocket before
 * connectSocket, sendSocketMessage or closeSocket can find it; each of these returns null on
 * success or an error message otherwise. Connects are queued on a pool shared by all managers, and
 * sends on this manager's own single thread. Every socket callback is wrapped as an "onTCPEvent"
 * message and posted on the UI thread, and onDestroy closes what is left and stops the send
 * thread.
 */
package com.syvonix.lib.applet.api.tcp

import com.syvonix.lib.applet.api.network.tcp.TCPSocket
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each socket created here gets this manager as its callback, so the four overrides below receive
 * events for every socketId in tcpSockets.
 */
class TCPSocketManager(private val activity: FinAppHomeActivity) : TCPSocket.Callback {

    companion object {
        /**
         * One cached pool is shared by every manager. Connect runs on it, so its
         * blocking network work stays off the caller's thread.
         */
        private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }
    }

    /**
     * Sends run one at a time on this thread, in the order they were issued.
     */
    private val sendExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Holds at most one socket per socketId, because createSocket refuses an id that is already
     * present; every lookup scans the list with firstOrNull.
     */
    private val tcpSockets by lazy { mutableListOf<TCPSocket>() }

    private fun getSocketNotExistError(socketId: String) = "TCP Socket with socketId $socketId does not exist"

    /**
     * The socket is closed before it is dropped from the list, so a later createSocket with the
     * same id builds a fresh one; an unknown id only yields the not-exist message.
     */
    fun closeSocket(socketId: String): String? {
        val tcpSocket = tcpSockets.firstOrNull { it.socketId == socketId }
        return if (tcpSocket != null) {
            tcpSocket.close()
            tcpSockets.remove(tcpSocket)
            null
        } else {
            getSocketNotExistError(socketId)
        }
    }

    fun createSocket(socketId: String): String? {
        val tcpSocket = tcpSockets.firstOrNull { it.socketId == socketId }
        return if (tcpSocket == null) {
            // This only registers the socket and does no network work until connectSocket. Calling
            // createSocket("a") twice returns "TCP Socket with socketId a already exist" the
            // second time.
            tcpSockets.add(TCPSocket(socketId, this))
            null
        } else {
            "TCP Socket with socketId $socketId already exist"
        }
    }

    fun sendSocketMessage(socketId: String, data: ByteArray): String? {
        val tcpSocket = tcpSockets.firstOrNull { it.socketId == socketId }
        return if (tcpSocket != null) {
            // Null is returned as soon as the send is queued, so this return value says nothing
            // about whether the write itself succeeded.
            sendExecutor.execute { tcpSocket.sendMessage(data) }
            null
        } else {
            getSocketNotExistError(socketId)
        }
    }

    fun connectSocket(socketId: String, address: String, port: Int): String? {
        val tcpSocket = tcpSockets.firstOrNull { it.socketId == socketId }
        return if (tcpSocket != null) {
            // Null means the connect was only queued; its outcome can reach the activity later
            // through the callbacks below.
            executorService.execute { tcpSocket.connect(address, port) }
            null
        } else {
            getSocketNotExistError(socketId)
        }
    }

    override fun onSocketError(socketId: String, errMsg: String?, errCode: Int) {
        // Connect and send run off the UI thread, so every event is posted to the UI thread before
        // it reaches the activity.
        activity.runOnUiThread {
            // A null errMsg is sent as an empty string, so the payload always carries both errMsg
            // and errCode.
            val result = JSONObject()
                    .put("type", "onError")
                    .put("socketId", socketId)
                    .put("payload", JSONObject().put("errMsg", errMsg ?: "").put("errCode", errCode))
                    .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", result, 0)
        }
    }

    override fun onSocketConnect(socketId: String) {
        activity.runOnUiThread {
            val result = JSONObject()
                    .put("type", "onConnect")
                    .put("socketId", socketId)
                    .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", result, 0)
        }
    }

    override fun onSocketMessage(socketId: String, info: JSONObject) {
        activity.runOnUiThread {
            // The info object from the socket is nested unchanged as the payload.
            val result = JSONObject()
                    .put("type", "onMessage")
                    .put("socketId", socketId)
                    .put("payload", info)
                    .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", result, 0)
        }
    }

    override fun onSocketClose(socketId: String) {
        activity.runOnUiThread {
            val result = JSONObject()
                    .put("type", "onClose")
                    .put("socketId", socketId)
                    .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", result, 0)
        }
    }

    /**
     * Closes and forgets every remaining socket. The shared connect pool is left running because
     * it belongs to the companion, and shutdown lets sends already queued run while rejecting new
     * ones.
     */
    fun onDestroy() {
        tcpSockets.forEach {
            it.closeQuietly()
        }
        tcpSockets.clear()
        sendExecutor.shutdown()
    }
}
