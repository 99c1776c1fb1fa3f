/*
 * Sends each player time update to the page as onVideoTimeUpdate, with duration and position
 * divided by 1000f so that 65300 becomes 65.3.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class TimeUpdateReporter(private val pageCore: PageCore) : PlayerClient.TimeUpdateListener {

    companion object {}

    override fun onTimeUpdate(player: PlayerClient, position: Int, duration: Int) {
        val data = JSONObject()
            .put("eventName", "onVideoTimeUpdate")
            .put("duration", duration / 1000f)
            .put("currentTime", position / 1000f)
            .put("videoPlayerId", player.playerId)
        pageCore.sendEvent("custom_event_onVideoEvent", data.toString())
    }
}
