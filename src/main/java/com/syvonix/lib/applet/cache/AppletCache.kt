/*
 * Keeps FinApplet records in a memory-backed file store under the applet directory, keyed by their
 * id and read back from JSON with the shared Gson.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

class AppletCache(context: Context, cacheEnabled: Boolean) : MemoryCache<FinApplet>(context, cacheEnabled) {
    override fun keyOf(entity: FinApplet): String {
        return entity.id
    }

    override fun deserialize(content: String): FinApplet? {
        return getGson().fromJson(content, FinApplet::class.java)
    }

    override fun getDirectory(): String {
        return "/applet"
    }
}
