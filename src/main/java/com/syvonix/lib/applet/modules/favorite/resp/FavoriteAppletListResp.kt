package com.syvonix.lib.applet.modules.favorite.resp

/**
 * One page of a user's favorite applets.
 */
data class FavoriteAppletListResp(var total: Int = 0, var list: List<FavoriteApplet> = emptyList()) {
    data class FavoriteApplet(var appId: String = "", var name: String = "", var logo: String = "")
}
