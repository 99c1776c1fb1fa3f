/*
 * Answers connectivity questions. Connection comes from the deprecated activeNetworkInfo,
 * transport from the active network's NetworkCapabilities, and the IPv4 address from the network
 * interfaces. It can also request a cellular network. The typed checks first require
 * isNetworkConnected and then read capabilities, so a missing service, network or capabilities
 * gives "none", "unknown" or false rather than an exception.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's network state, read from ConnectivityManager.
 */
object NetworkUtils {

    private fun capabilities(context: Context): NetworkCapabilities? {
        // A missing ConnectivityManager gives null, which callers treat as unknown or false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // activeNetwork is null when there is no default network.
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    /** "wifi", "cellular", "ethernet", "none" or "unknown". */
    @JvmStatic
    fun getNetworkType(context: Context): String? {
        // "none" is decided before capabilities are read, so a disconnected device never reports a
        // transport.
        if (!isNetworkConnected(context)) return "none"
        // Connected but without readable capabilities gives "unknown".
        val caps = capabilities(context) ?: return "unknown"
        return when {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports
            // "wifi".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "unknown"
        }
    }

    /** The first non-loopback IPv4 address of the device, or null. */
    @JvmStatic
    fun getIpAddress(): String? = try {
        // Addresses are taken in the system's interface order; loopback and IPv6 addresses are
        // skipped, so a device with only IPv6 gives null.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    } catch (e: Exception) {
        // Any failure while enumerating, such as a SocketException, gives null.
        null
    }

    /** Whether the active network goes over Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean =
        isNetworkConnected(context) && capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** Whether the active network goes over the cellular network. */
    @JvmStatic
    fun isCellularConnected(context: Context): Boolean =
        isNetworkConnected(context) && capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** Asks for the cellular network; [callback] gets it once available, or null where it can't be had. */
    @JvmStatic
    fun bindCellular(context: Context, callback: (Network?) -> Unit) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            callback(null)
            return
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        try {
            // The request times out after 10000 ms, and onUnavailable is called if no cellular
            // network matches in that time.
            cm.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregistering first means only the first available network is delivered and
                    // the request is dropped.
                    cm.unregisterNetworkCallback(this)
                    callback(network)
                }

                override fun onUnavailable() {
                    callback(null)
                }
            }, 10000)
        } catch (e: Exception) {
            // requestNetwork can throw, for example a SecurityException without the network-change
            // permission; the caller then gets null.
            callback(null)
        }
    }
}
