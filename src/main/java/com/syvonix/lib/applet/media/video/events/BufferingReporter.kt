/*
 * Forwards buffering progress from a player to the page as an onVideoProgress custom event tagged
 * with the player's id.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class BufferingReporter(private val pageCore: PageCore) : PlayerClient.BufferingListener {

    companion object {}

    override fun onBufferingUpdate(player: PlayerClient, percent: Int) {
        val data = JSONObject()
            .put("eventName", "onVideoProgress")
            .put("videoPlayerId", player.playerId)
            .put("buffered", percent)
        pageCore.sendEvent("custom_event_onVideoEvent", data.toString())
    }
}
