/*
 * Caches PrivacySetting records in memory and on disk under the privacysetting directory, one file
 * per appId, with caching left on by default and JSON parsed by the shared Gson.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.rest.model.PrivacySetting

class PrivacySettingCache(context: Context) : MemoryCache<PrivacySetting>(context) {
    override fun keyOf(entity: PrivacySetting): String {
        return entity.appId
    }

    override fun deserialize(content: String): PrivacySetting? {
        return getGson().fromJson(content, PrivacySetting::class.java)
    }

    override fun getDirectory(): String {
        return "/privacysetting"
    }
}
