package com.syvonix.lib.applet.media.video

import com.syvonix.lib.applet.media.video.client.PlayerContext

/** The controls of a video component (play button, progress bar, full screen). */
interface VideoController {

    /** Told when the controls are shown or hidden. */
    interface ControlsToggleListener {
        fun onControlsToggled(player: PlayerContext, show: Boolean)
    }
}
