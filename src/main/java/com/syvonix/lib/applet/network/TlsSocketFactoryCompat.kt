/*
 * Wraps a platform TLS socket factory and hands all socket creation and cipher-suite queries to
 * it. Each createSocket overload passes the new socket through enableTls12. Below API level 21,
 * that method limits an SSLSocket to the TLSv1.2 protocol. On newer levels, and for non-SSL
 * sockets, the socket comes back unchanged. An instance can be given to any client that accepts an
 * SSLSocketFactory.
 */
package com.syvonix.lib.applet.network

import android.os.Build
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps the default TLS socket factory and enables TLSv1.2 on sockets created before Android 5.0.
 */
class TlsSocketFactoryCompat : SSLSocketFactory() {

    companion object

    /**
     * This array replaces the socket's protocol list rather than adding to it, so affected sockets
     * end up with TLSv1.2 as their only enabled protocol.
     */
    private val enabledProtocols = arrayOf("TLSv1.2")
    private val sslSocketFactory: SSLSocketFactory

    private fun enableTls12(socket: Socket): Socket {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && socket is SSLSocket) {
            socket.enabledProtocols = enabledProtocols
        }
        return socket
    }

    init {
        sslSocketFactory = SSLContext.getInstance("TLS").apply {
            // Passing null key managers, trust managers and random source makes the context use
            // the platform defaults for each.
            init(null, null, null)
        }.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // The TLS layer sits over the existing socket s, and autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTls12(sslSocketFactory.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return sslSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslSocketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return enableTls12(sslSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        return enableTls12(sslSocketFactory.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTls12(sslSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        return enableTls12(
            sslSocketFactory.createSocket(
                address,
                port,
                localAddress,
                localPort
            )
        )
    }

}
