package com.syvonix.lib.applet.media.video.server

import android.app.Activity
import android.os.Build

/** Which player, if any, shows picture-in-picture. */
object PipManager {

    interface PipPlayer {
        fun exitPictureInPicture()
    }

    /** The player that put its screen into picture-in-picture. */
    @JvmStatic
    var pipPlayer: PipPlayer? = null

    fun isInPictureInPicture(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode

    fun currentPipPlayer(): PipPlayer? = pipPlayer
}
