package com.syvonix.lib.applet.model

/**
 * A live-pusher component's params as the host's ILivePusher gets them; the runtime reads none of
 * them (the JSON is bound by Gson).
 */
class LivePusherParams
