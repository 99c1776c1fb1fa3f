/*
 * Reports only the player's buffering-start waiting signal to the page as onVideoWaiting and
 * ignores every other what code.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class WaitingReporter(private val pageCore: PageCore) : PlayerClient.WaitingListener {

    override fun onWaiting(player: PlayerClient, what: Int, extra: Int) {
        when (what) {
            // 701 is the player's buffering-start info code
            701 -> {
                JSONObject()
                    .put("eventName", "onVideoWaiting")
            }
            else -> {
                // This null short-circuits the let below, so nothing is sent; extra is never read
                // in either branch.
                null
            }
        }?.let {
            it.put("videoPlayerId", player.playerId)
            pageCore.sendEvent("custom_event_onVideoEvent", it.toString())
        }
    }
}
