package com.syvonix.lib.applet.media.video.client

import android.content.Context
import com.syvonix.lib.applet.media.video.IPlayer
import java.util.UUID

/**
 * A page's handle on one player of the player service (see PlayerServiceManager). A context marked
 * reusable can be handed on to another page that names its [getPlayContextUuid].
 */
class PlayerContext(val context: Context, private val player: IPlayer) {

    private var pageId: Int = player.pageId
    private var playerId: String = player.playerId
    private var reusable = false
    private val playContextUuid: String = UUID.randomUUID().toString()

    fun playerId(): String = playerId

    fun getPlayerId(): String = playerId

    fun setPlayerId(playerId: String) {
        this.playerId = playerId
    }

    fun getPageId(): Int = pageId

    fun setPageId(pageId: Int) {
        this.pageId = pageId
    }

    fun isReusable(): Boolean = reusable

    fun setReusable(reusable: Boolean) {
        this.reusable = reusable
    }

    fun getPlayContextUuid(): String = playContextUuid

    /** Stops what the player plays and makes it idle again. */
    fun reset() = player.reset()

    fun release() = player.release()
}
