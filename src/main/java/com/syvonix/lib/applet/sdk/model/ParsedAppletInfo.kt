package com.syvonix.lib.applet.sdk.model

/**
 * The applet a WeChat QR code leads to.
 */
data class ParsedAppletInfo(var appId: String = "", var path: String = "", var query: String = "")
