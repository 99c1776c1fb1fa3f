package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

/**
 * Host hook: extra gray-release rules the host adds for an applet. Null adds none.
 */
interface IAppletHandler {
    fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>?
}
