package com.syvonix.lib.applet.modules.favorite.req

/**
 * Adds an applet to, or takes it off, one user's favorites.
 */
data class AppletFavoriteStateChangeReq(var appId: String = "", var currentUserId: String = "")
