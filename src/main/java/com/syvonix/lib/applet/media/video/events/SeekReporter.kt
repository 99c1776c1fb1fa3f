package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class SeekReporter(private val pageCore: PageCore) : PlayerClient.SeekListener {

    override fun onSeeked(player: PlayerClient) {
        // As with time updates, the position is divided by 1000f, so an integer position keeps
        // the fraction: 2500 gives 2.5.
        val data = JSONObject()
            .put("eventName", "onVideoSeeked")
            .put("videoPlayerId", player.playerId)
            .put("position", (player.position / 1000f))
        pageCore.sendEvent("custom_event_onVideoEvent", data.toString())
    }
}
