package com.syvonix.lib.applet.api.location

import android.app.Activity
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback

/**
 * The location updates of one applet screen: one client at a time, from the map SDK ("mapSdk")
 * or the location plugin ("extSdk"). Foreground updates pause with the screen; background ones
 * go on until stopped.
 */
class LocationManager {

    private var client: ILocationClient? = null
    private var background = false
    private var paused = false

    /** Whether this screen is locating in the background. */
    fun isLocationBackgroundAllowed(): Boolean = background && client != null

    fun startLocationUpdate(from: String, activity: Activity, coordType: CoordType, callback: LocationCallback) {
        start(from, activity, coordType, callback, false)
    }

    fun startLocationUpdateBackground(from: String, activity: Activity, coordType: CoordType, callback: LocationCallback) {
        start(from, activity, coordType, callback, true)
    }

    private fun start(from: String, activity: Activity, coordType: CoordType, callback: LocationCallback, background: Boolean) {
        client?.destroy()
        val ctx = activity.applicationContext
        client = if (from == "mapSdk") {
            createLocationClientFromUtils(ctx, true, true, false, coordType, callback)
        } else {
            newLocationClient(ctx, true, true, false, coordType, callback)
        }
        this.background = background
        client?.startLocation()
    }

    fun stopLocationUpdate(activity: Activity, callback: ICallback) {
        client?.destroy()
        client = null
        background = false
        callback.onSuccess(null)
    }

    fun onPause(activity: Activity) {
        if (!background && client != null) {
            client?.stopLocation()
            paused = true
        }
    }

    fun onResume(activity: Activity) {
        if (paused) client?.startLocation()
        paused = false
    }

    fun onDestroy(activity: Activity) {
        client?.destroy()
        client = null
        background = false
    }
}
