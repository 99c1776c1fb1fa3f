/*
 * Serves the IPlayerService binder interface by keeping one AppPlayerManager per appId, created on
 * first request and handed every getPlayer call for that app; releaseAppPlayerManager drops the
 * entry, so a later request builds a fresh manager.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.IBinder
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.IPlayerService
import java.util.HashMap

class PlayerBinder(private val service: PlayerService) : IPlayerService.Stub() {

    companion object

    private val appPlayerManagerMap: HashMap<String, AppPlayerManager> = HashMap()
    private val deathRecipient = IBinder.DeathRecipient { }

    init {
        this.linkToDeath(deathRecipient, 0)
    }

    fun releaseAppPlayerManager(appId: String) {
        appPlayerManagerMap.remove(appId)
    }

    fun getService(): PlayerService {
        return service
    }

    /**
     * Synchronized so that two concurrent requests for the same new appId cannot each create and
     * store a separate manager.
     */
    @Synchronized
    private fun obtainAppPlayerManager(appId: String): AppPlayerManager {
        return appPlayerManagerMap[appId] ?: let {
            val appPlayerManager = AppPlayerManager(this, appId)
            appPlayerManagerMap[appId] = appPlayerManager
            appPlayerManager
        }
    }

    override fun getPlayer(appId: String, pageId: Int, playerId: String): IPlayer {
        return obtainAppPlayerManager(appId).getPlayer(pageId, playerId)
    }

}
