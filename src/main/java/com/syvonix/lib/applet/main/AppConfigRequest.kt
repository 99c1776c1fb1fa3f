package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.config.AppConfig

/**
 * Where the applet screen hands out its applet configuration.
 */
object AppConfigRequest {

    /** Hears the applet configuration object once the screen has made it. */
    interface Callback {
        fun onAppConfigReady(appConfig: AppConfig)
    }
}
