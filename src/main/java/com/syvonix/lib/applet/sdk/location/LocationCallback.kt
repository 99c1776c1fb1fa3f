package com.syvonix.lib.applet.sdk.location

import com.syvonix.lib.applet.sdk.location.model.Location

/** Hears a location client: its start, each location it finds, and its failures. */
interface LocationCallback {
    fun onStartLocation()

    fun onLocationResult(location: Location)

    fun onFailure(error: String?)
}
