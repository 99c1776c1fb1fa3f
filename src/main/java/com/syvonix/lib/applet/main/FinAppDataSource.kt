package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * What the applet screen was started with: the host's configuration and the runtime settings.
 */
class FinAppDataSource(private val finAppConfig: FinAppConfig) {

    /** Runtime settings of the screen. */
    class RuntimeConfig(private val j2v8Enabled: Boolean) {
        fun isJ2V8Enabled(): Boolean = j2v8Enabled
    }

    fun getFinAppConfig(): FinAppConfig = finAppConfig

    fun getRuntimeConfig(): RuntimeConfig = RuntimeConfig(finAppConfig.isEnableJ2V8)
}
