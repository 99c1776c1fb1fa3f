/*
 * Translates numeric player state changes into named page video events. Each event gets the
 * player's id before sending, and unlisted states send nothing.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class StateReporter(private val pageCore: PageCore) : PlayerClient.StateListener {

    // Maps player state codes to the page's video events.
    override fun onStateChanged(player: PlayerClient, state: Int) {
        when (state) {
            // Only this state carries the video size, plus the duration divided by 1000f, so 12500
            // becomes 12.5.
            3 -> {
                JSONObject()
                    .put("eventName", "onVideoLoadedMetaData")
                    .put("width", player.width)
                    .put("height", player.height)
                    .put("duration", player.duration / 1000f)
            }
            2 -> {
                JSONObject()
                    .put("eventName", "onVideoPreloadedMetaData")
            }
            // States 5 and 6 are both reported to the page as a pause.
            5, 6 -> {
                JSONObject()
                    .put("eventName", "onVideoPause")
            }
            4 -> {
                JSONObject()
                    .put("eventName", "onVideoPlay")
            }
            7 -> {
                JSONObject()
                    .put("eventName", "onVideoEnded")
            }
            else -> null
        }?.let {
            it.put("videoPlayerId", player.playerId)
            pageCore.sendEvent("custom_event_onVideoEvent", it.toString())
        }
    }
}
