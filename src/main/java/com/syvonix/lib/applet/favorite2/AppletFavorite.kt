/*
 * Holds one user's favorite on/off state for one applet, with a custom string form.
 */
package com.syvonix.lib.applet.favorite2

data class AppletFavorite(val userId: String, val appId: String, val state: Boolean) {
    override fun toString(): String {
        return "AppletFavoriteBean(userId=$userId, appId=$appId, state=$state)"
    }
}
