/*
 * Stores RenderingCache entries as encoded JSON files under the renderingcache directory, one per
 * id, with no in-memory layer, so every load reads and decodes the file.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.RenderingCache

class RenderingCacheStore(context: Context) : FileStore<RenderingCache>(context) {

    override fun keyOf(entity: RenderingCache): String {
        return entity.id
    }

    override fun deserialize(content: String): RenderingCache? {
        return getGson().fromJson(content, RenderingCache::class.java)
    }

    override fun getDirectory(): String {
        return "/renderingcache"
    }
}
