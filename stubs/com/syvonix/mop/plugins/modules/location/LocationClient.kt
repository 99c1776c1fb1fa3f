/*
 * Stand-in for the location plugin's client (com.syvonix.mop.plugins.modules.location.LocationClient,
 * loaded by name by the applet runtime's LocationClientFactory): locates with Android's own
 * LocationManager (GPS and network providers), giving WGS84 coordinates as they come.
 */
package com.syvonix.mop.plugins.modules.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location

class LocationClient(
    context: Context,
    init: Boolean,
    private val onTime: Boolean,
    private val latest: Boolean,
    coordType: CoordType?,
    private val callback: LocationCallback
) : ILocationClient {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = LocationListener { deliver(it) }

    private fun deliver(l: android.location.Location) {
        callback.onLocationResult(Location("wgs84", l.latitude, l.longitude, l.speed, l.accuracy, l.altitude,
            if (Build.VERSION.SDK_INT >= 26) l.verticalAccuracyMeters else 0f))
        if (!onTime) stopLocation()
    }

    @SuppressLint("MissingPermission")
    override fun startLocation() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter {
            try { manager.isProviderEnabled(it) } catch (e: Exception) { false }
        }
        if (providers.isEmpty()) {
            callback.onFailure("location service is off")
            return
        }
        callback.onStartLocation()
        try {
            if (latest) providers.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }?.let { deliver(it) }
            providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, listener, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            callback.onFailure(e.message)
        }
    }

    override fun stopLocation() {
        manager.removeUpdates(listener)
    }

    override fun destroy() {
        stopLocation()
    }
}
