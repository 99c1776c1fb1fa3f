package com.talvenex.tong

import com.talvenex.tong.utils.AppDataStore

/**
 * Values the app reads from the configuration it downloaded at start.
 */
object MainConfig {

    object ConfigStore {
        /** The H5 home page: index of the stored main config; empty until a config was saved. */
        @JvmStatic
        fun loadUrl(): String {
            return AppDataStore.getMainConfig()?.detailBean?.index ?: ""
        }
    }
}
