package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.config.AppConfig

/**
 * Where the applet screen hands out its applet configuration.
 */
object AppConfig2 {

    /** Hears the applet configuration object once the screen has made it. */
    interface ConfigStore {
        fun onAppConfigReady(appConfig: AppConfig)
    }
}
