/*
 * Manages one outgoing TCP connection and reports everything that happens on it through Callback,
 * keyed by socketId. connect checks the port and host, opens the socket, and then runs receiveLoop
 * on the calling thread, so connect does not return until the stream ends or fails. sendMessage
 * and close work on the same stored socket and the connected flag. close clears that flag before
 * it shuts the socket, which keeps the read failure this causes in receiveLoop from being reported
 * as an error.
 */
package com.syvonix.lib.applet.api.network.tcp

import android.util.Base64

import com.syvonix.lib.applet.client.FinAppTrace

import java.net.Inet4Address
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException

import org.json.JSONObject

class TCPSocket(val socketId: String, private val callback: Callback) {

    interface Callback {
        fun onSocketConnect(socketId: String)
        fun onSocketClose(socketId: String)
        fun onSocketError(socketId: String, errMsg: String?, errCode: Int)
        fun onSocketMessage(socketId: String, message: JSONObject)
    }

    /**
     * This list is checked together with the range rules in connect; it is built on first use.
     */
    private val forbiddenPorts: IntArray by lazy {
        intArrayOf(
                1099, 1433, 1521, 1719, 1720, 1723,
                2049, 2375, 3128, 3306,
                3389, 3659, 4045, 5060, 5061,
                5432, 5984, 6379, 6000, 6566, 7001, 7002,
                8443, 8888, 9200, 9300,
                10051, 10080, 11211, 27017,
                27018, 27019
        )
    }
    private var socket: Socket? = null
    /**
     * This is true only from a successful connect until close(); sendMessage and close refuse to
     * act while it is false.
     */
    var connected = false
        private set

    private fun notifyClose() {
        callback.onSocketClose(socketId)
    }

    private fun notifyConnect() {
        connected = true
        callback.onSocketConnect(socketId)
    }

    fun connect(address: String, port: Int) {
        if (connected) {
            notifyError("this socket tcp has already connected", -1)
            return
        }
        // 禁止的端口
        if (port <= 1024 || forbiddenPorts.contains(port) || (port in 8000..8100)) {
            FinAppTrace.d(TAG, "connect fail: 禁止的端口")
            notifyError("connect fail: invalid address ${address}:${port}", -4)
            return
        }
        try {
            // The host is resolved here only to reject loopback targets; the Socket constructor
            // below resolves the name again on its own.
            InetAddress.getByName(address).apply {
                if (isLoopbackAddress) {
                    FinAppTrace.d(TAG, "connect fail: 回环地址")
                    notifyError("connect fail: invalid address ${address}:${port}", -4)
                    return
                }
            }
        } catch (e: Exception) {
            // 未知的 Host
            FinAppTrace.d(TAG, "connect fail: 无法解析ip地址")
            notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
            return
        }
        try {
            // The constructor connects at once and blocks until it succeeds or throws; ports 1024
            // and below were already rejected, so only values above 65535, such as 70000, reach
            // the IllegalArgumentException branch with code 2.
            val newSocket = Socket(address, port)
            // The socket is stored before the self-address check so that sendMessage and
            // closeQuietly can reach it.
            socket = newSocket
            newSocket.apply {
                // 禁止与本机IP通信
                if (this.inetAddress.hostAddress == this.localAddress.hostAddress) {
                    FinAppTrace.d(TAG, "connect fail: 禁止与本机IP通信")
                    notifyError("connect socket fail: Connection refused", -2)
                    notifyClose()
                    return
                }
                // connected must be set before the loop starts, because the loop blocks here and
                // sendMessage needs the flag set while it runs.
                notifyConnect()
                receiveLoop(this)
            }
        } catch (e: Exception) {
            when (e) {
                // port不合法
                is IllegalArgumentException -> {
                    notifyError("invalid port \"$port\"", 2)
                }
                // 未知的 Host
                is UnknownHostException -> {
                    FinAppTrace.d(TAG, "connect fail: 未知Host")
                    notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
                }
                else -> {
                    notifyError("connect socket fail: ${e.message}", -2)
                }
            }
            // Every failure to open the connection ends with a close event after its error event.
            notifyClose()
        }
    }

    /**
     * This closes the socket without changing connected and without sending any callback.
     */
    fun closeQuietly() {
        try {
            socket?.close()
        } catch (e: Exception) {
        }
    }


    /**
     * Codes used here are -1 for calls in the wrong state, -4 for a forbidden target, 1 for name
     * resolution, 2 for a bad port and -2 for I/O failures.
     */
    private fun notifyError(errMsg: String?, errCode: Int) {
        callback.onSocketError(socketId, errMsg, errCode)
    }

    private fun receiveLoop(socket: Socket) {
        val remoteAddress = socket.inetAddress
        val remoteAddressName = remoteAddress.hostAddress
        val remoteAddressFamily = if (remoteAddress is Inet4Address) "IPv4" else "IPv6"
        val remotePort = socket.port

        val localAddress = socket.localAddress
        val localAddressName = localAddress.hostAddress
        val localAddressFamily = if (localAddress is Inet4Address) "IPv4" else "IPv6"
        val localPort = socket.localPort

        try {
            val inputStream = socket.getInputStream()
            // Each read yields one message of at most 4096 bytes, so the sender's write boundaries
            // are not kept.
            val buffer = ByteArray(4096)
            var len: Int
            try {
                while (true) {
                    len = inputStream.read(buffer)
                    if (len == -1) break
                    // Only the first len bytes are encoded; for example, 10 bytes become 16 Base64
                    // characters.
                    val message = Base64.encodeToString(buffer, 0, len, Base64.NO_WRAP)
                    val messageJson = JSONObject()
                            .put("message", message)
                            .put(
                                    "remoteInfo",
                                    JSONObject()
                                            .put("address", remoteAddressName)
                                            .put("port", remotePort)
                                            .put("family", remoteAddressFamily)
                                            .put("size", len)
                            )
                            .put(
                                    "localInfo",
                                    JSONObject()
                                            .put("address", localAddressName)
                                            .put("port", localPort)
                                            .put("family", localAddressFamily)
                            )
                            .put("size", len)
                    callback.onSocketMessage(socketId, messageJson)
                }
                // When the peer closes the stream, read returns -1, and that is reported as error
                // -2 rather than as a close event.
                notifyError("recv socket fail: remote socket $socketId closed", -2)
            } catch (e: Exception) {
                // After close() has cleared the flag, the exception caused by shutting the socket
                // is ignored.
                if (connected) {
                    notifyError("recv socket fail: ${e.message}", -2)
                }
                return
            }
        } catch (e: Exception) {
            // This catches a failure of getInputStream itself, before any read is attempted.
            notifyError("recv socket fail: ${e.message}", -2)
        }
    }

    fun sendMessage(data: ByteArray) {
        if (!connected) {
            notifyError("send socket tcp not call accept or connect", -1)
            return
        }
        socket?.let {
            try {
                it.getOutputStream().write(data)
            } catch (e: Exception) {
                notifyError("send socket fail: ${e.message}", -2)
            }
        }
    }

    fun close() {
        if (!connected) {
            notifyError("close socket tcp not call bind or connect", -1)
            return
        }
        // The flag is cleared before closing so that receiveLoop treats the resulting read
        // exception as expected and does not report it.
        connected = false
        closeQuietly()
        notifyClose()
    }

    companion object {
        private const val TAG = "TCPSocket"
    }

}
