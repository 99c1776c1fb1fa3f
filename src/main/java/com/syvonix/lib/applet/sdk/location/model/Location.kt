package com.syvonix.lib.applet.sdk.location.model

/** A location as the applet gets it: [coordType] is "wgs84" or "gcj02". */
class Location(
    val coordType: String,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val accuracy: Float,
    val altitude: Double,
    val verticalAccuracy: Float
)
