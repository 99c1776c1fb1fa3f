/*
 * Turns player errors into an onVideoError page event carrying the player's id and message.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class ErrorReporter(private val pageCore: PageCore) : PlayerClient.ErrorListener {

    override fun onError(player: PlayerClient, what: Int, extra: Int, errMsg: String?) {
        val data = JSONObject()
            .put("eventName", "onVideoError")
            .put("videoPlayerId", player.playerId)
            .put("errMsg", errMsg)
        pageCore.sendEvent("custom_event_onVideoEvent", data.toString())
    }
}
