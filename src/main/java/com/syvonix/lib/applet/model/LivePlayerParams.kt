package com.syvonix.lib.applet.model

/**
 * A live-player component's params as the host's ILivePlayer gets them; the runtime reads none of
 * them (the JSON is bound by Gson).
 */
class LivePlayerParams
