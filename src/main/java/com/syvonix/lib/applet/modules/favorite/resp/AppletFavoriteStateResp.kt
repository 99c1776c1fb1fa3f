package com.syvonix.lib.applet.modules.favorite.resp

/**
 * Whether one user has an applet among the favorites.
 */
data class AppletFavoriteStateResp(var isFavorite: Boolean = false)
