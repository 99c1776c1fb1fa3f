package com.syvonix.lib.applet.sdk.model

/**
 * The applets whose names match a search text.
 */
data class SearchAppletResponse(var total: Int = 0, var list: List<SearchAppletInfo> = emptyList()) {
    data class SearchAppletInfo(var appId: String = "", var appName: String = "", var logo: String = "")
}
