/*
 * Builds, on first access, one array of API event names: the six route names followed by an empty
 * extra group.
 */
package com.syvonix.lib.applet.main.event

private val finAppletApiRouteEvents: Array<String> by lazy {
    arrayOf(
        "appLaunch",
        "reLaunch",
        "navigateTo",
        "navigateBack",
        "redirectTo",
        "switchTab"
    )
}

private val otherEvents: Array<String> by lazy { emptyArray<String>() }

val finAppletApiEventTypes: Array<String> by lazy {
    finAppletApiRouteEvents + otherEvents
}
