/*
 * Keeps one player per page and player id for an applet, each made on first request from the
 * platform engine factory. Releasing a player frees its engine and drops it from the map. Once no
 * players remain, the manager asks the binder to release it for this appId.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.PosterImageLoader
import com.syvonix.lib.applet.media.video.server.android.FinAndroidMediaPlayerFactory

/**
 * The players of one applet, one per page and player id, each on a platform media player engine.
 */
class AppPlayerManager(private val binder: PlayerBinder, private val appId: String) {

    /**
     * Keyed by (pageId, playerId), so the same player id on two pages gives two separate players.
     */
    private val players = HashMap<Pair<Int, String>, Player>()
    private val factory = FinAndroidMediaPlayerFactory()

    @Synchronized
    fun getPlayer(pageId: Int, playerId: String): IPlayer {
        // A second call with the same key returns the existing player and creates no new engine.
        return players.getOrPut(pageId to playerId) { Player(pageId, playerId, factory.createPlayer()) }
    }

    @Synchronized
    private fun remove(player: Player) {
        players.remove(player.key)
        // The map may empty only through releases, since getPlayer never removes entries.
        if (players.isEmpty()) {
            binder.releaseAppPlayerManager(appId)
        }
    }

    inner class Player(
        private val pageId: Int,
        private val playerId: String,
        val engine: AbsFinMediaPlayer
    ) : IPlayer.Stub() {

        val key get() = pageId to playerId

        var imageLoader: PosterImageLoader? = null
            private set

        override fun setImageLoader(imageLoader: PosterImageLoader?) {
            this.imageLoader = imageLoader
        }

        override fun reset() = engine.reset()

        override fun release() {
            engine.release()
            // The engine is released before the player leaves the map, so the binder learns of
            // emptiness only after the engine is freed.
            remove(this)
        }

        override fun getPageId(): Int = pageId

        override fun getPlayerId(): String = playerId
    }
}
