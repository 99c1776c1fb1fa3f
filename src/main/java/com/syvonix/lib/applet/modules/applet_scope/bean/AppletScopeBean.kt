package com.syvonix.lib.applet.modules.applet_scope.bean

/**
 * One scope of an applet and whether the user allows it.
 */
data class AppletScopeBean(val scope: String, val isAllow: Boolean) {

    val isLocationScope: Boolean
        get() = scope == SCOPE_USER_LOCATION

    val isLocationBackgroundScope: Boolean
        get() = scope == SCOPE_USER_LOCATION_BACKGROUND

    /** How far the user allows the applet's location: not at all, while in use, or always. */
    enum class LocationScopeStatus {
        DENY, ALLOW_WHEN_USING, ALLOW_ALWAYS;

        fun isAtLeastAllowWhenUsing(): Boolean = this != DENY
    }

    companion object {
        /** The bean of [scope] where it is a scope an applet may ask for (not yet allowed); else null. */
        @JvmStatic
        fun getBean(scope: String): AppletScopeBean? =
            if (scope in com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager.SCOPES) AppletScopeBean(scope, false) else null

        const val SCOPE_USER_LOCATION = "scope.userLocation"
        const val SCOPE_USER_LOCATION_BACKGROUND = "scope.userLocationBackground"

        /** The location leave of the foreground and background location scopes taken together. */
        @JvmStatic
        fun getCombineLocationScopeStatus(list: List<AppletScopeBean>): LocationScopeStatus = when {
            list.any { it.isLocationBackgroundScope && it.isAllow } -> LocationScopeStatus.ALLOW_ALWAYS
            list.any { it.isLocationScope && it.isAllow } -> LocationScopeStatus.ALLOW_WHEN_USING
            else -> LocationScopeStatus.DENY
        }
    }
}
