/*
 * Tells the page when a video's controls are shown or hidden by sending an onVideoControlsToggle
 * event on the shared custom_event_onVideoEvent channel.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.VideoController
import com.syvonix.lib.applet.media.video.client.PlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class ControlsToggleReporter(
    private val pageCore: PageCore
) : VideoController.ControlsToggleListener {

    override fun onControlsToggled(player: PlayerContext, show: Boolean) {
        val data = JSONObject()
            .put("eventName", "onVideoControlsToggle")
            .put("videoPlayerId", player.playerId())
            .put("show", show)
        pageCore.sendEvent("custom_event_onVideoEvent", data.toString())
    }
}
