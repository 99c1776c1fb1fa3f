package com.syvonix.lib.applet.sdk.location

/** A location engine (the host's map SDK or location plugin), loaded by name. */
interface ILocationClient {
    /** Starts locating; the results go to the client's callback. */
    fun startLocation()

    fun stopLocation()

    /** Stops locating and lets go of the engine. */
    fun destroy()
}
