package com.syvonix.lib.applet.api.udp

import android.util.Base64
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

/**
 * One UDP socket of an applet, named by its socketId. Once bound it receives on its own thread
 * and hands each datagram (Base64 text) to [callback]; [send] returns null or the error text.
 */
class UDPSocket(val socketId: String, private val callback: Callback) {

    interface Callback {
        fun onReceiveMessage(socketId: String, address: String, family: String, port: Int, size: Int, message: String)
        fun onError(errMsg: String)
    }

    private var socket: DatagramSocket? = null

    @Volatile
    private var closed = false

    /** Binds to [port] (any free port when null); returns the bound port or the error. */
    @Synchronized
    fun bind(port: Int?): Pair<Int?, String?> {
        socket?.let { return null to "UDP Socket with socketId \"$socketId\" is already bound to ${it.localPort}" }
        return try {
            val s = DatagramSocket(null)
            s.reuseAddress = true
            s.bind(InetSocketAddress(port ?: 0))
            socket = s
            thread(name = "udp-$socketId", isDaemon = true) { receiveLoop(s) }
            s.localPort to null
        } catch (e: Exception) {
            null to (e.message ?: e.toString())
        }
    }

    private fun receiveLoop(s: DatagramSocket) {
        val buffer = ByteArray(MAX_PACKET_SIZE)
        while (!closed && !s.isClosed) {
            try {
                val packet = DatagramPacket(buffer, buffer.size)
                s.receive(packet)
                val message = Base64.encodeToString(packet.data, packet.offset, packet.length, Base64.NO_WRAP)
                val family = if (packet.address is Inet6Address) "IPv6" else "IPv4"
                callback.onReceiveMessage(socketId, packet.address.hostAddress.orEmpty(), family, packet.port, packet.length, message)
            } catch (e: Exception) {
                if (!closed) callback.onError(e.message ?: e.toString())
            }
        }
    }

    /** Sends [length] bytes of [message] from [offset]; returns null when sent, else the error. */
    fun send(address: String, port: Int, message: ByteArray, offset: Int, length: Int): String? {
        if (offset < 0 || length < 0 || offset + length > message.size) {
            return "offset $offset and length $length are out of range of ${message.size} bytes"
        }
        return try {
            val s = synchronized(this) {
                if (closed) return "UDP Socket with socketId \"$socketId\" is closed"
                socket ?: DatagramSocket().also { socket = it }
            }
            s.send(DatagramPacket(message, offset, length, InetAddress.getByName(address), port))
            null
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
    }

    @Synchronized
    fun close() {
        closed = true
        socket?.close()
        socket = null
    }

    private companion object {
        const val MAX_PACKET_SIZE = 65507
    }
}
