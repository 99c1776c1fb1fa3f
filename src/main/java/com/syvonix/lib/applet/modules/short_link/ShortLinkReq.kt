package com.syvonix.lib.applet.modules.short_link

import com.syvonix.lib.applet.rest.model.SignReq

/**
 * Asks the store for a short link of a link; signed like the other store requests.
 */
class ShortLinkReq(var originLink: String) : SignReq() {
    override fun signFields(): List<String> = listOf("originLink=$originLink")
}
