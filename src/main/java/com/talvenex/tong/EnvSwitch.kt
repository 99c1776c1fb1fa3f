package com.talvenex.tong

import com.talvenex.tong.utils.AppDataStore

/**
 * Holds the environment switch the config keys read (ConfigApi).
 */
class EnvSwitch {

    object Env {
        /**
         * The test environment is the switch the About page toggles (AppDataStore.isEnabled); the
         * app restarts after the toggle, so the whole run uses one environment.
         */
        @JvmStatic
        fun isTestEnv(): Boolean = AppDataStore.isEnabled
    }
}
