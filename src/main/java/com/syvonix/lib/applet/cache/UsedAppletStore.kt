/*
 * Records applet usage per user in a ListCache under /usedapplet, keyed by applet id plus user id.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletStore(context: Context, useCache: Boolean) : ListCache<UsedApplet>(context, useCache) {
    fun recordUsage(applet: FinApplet, userId: String) {
        // Copies the applet's timeLastUsed and numberUsed unchanged, so nothing is counted here.
        update(UsedApplet(
                id = applet.id,
                timeLastUsed = applet.timeLastUsed,
                numberUsed = applet.numberUsed,
                userId = userId
        ))
    }

    /**
     * A null userId adds nothing, so the key is then just the applet id.
     */
    override fun keyOf(entity: UsedApplet): String = entity.id + (entity.userId ?: "")

    override fun deserialize(content: String): UsedApplet? {
        return gson.fromJson(content, UsedApplet::class.java)
    }

    override fun getDirectory(): String = "/usedapplet"
}
