package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig

object AppConfigProvider {

    /** The configuration of the applet screen in front, else the client's. */
    @JvmStatic
    fun currentConfig(): FinAppConfig =
        ActivityRegistry.currentActivity()?.finAppConfig ?: FinAppClient.finAppConfig
        ?: throw IllegalStateException("FinAppClient is not initialized")
}
