package com.syvonix.lib.applet.media.video.server

/**
 * Makes the player engines of one kind.
 */
abstract class AbsFinMediaPlayerFactory<P : AbsFinMediaPlayer> {
    abstract fun createPlayer(): P
}
