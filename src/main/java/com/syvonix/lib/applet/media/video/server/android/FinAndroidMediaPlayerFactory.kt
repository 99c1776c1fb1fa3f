/*
 * Gives AbsFinMediaPlayerFactory a MediaPlayer-backed player, building a new instance on every
 * createPlayer call.
 */
package com.syvonix.lib.applet.media.video.server.android

import com.syvonix.lib.applet.media.video.server.AbsFinMediaPlayerFactory

class FinAndroidMediaPlayerFactory : AbsFinMediaPlayerFactory<FinAndroidMediaPlayer>() {

    override fun createPlayer(): FinAndroidMediaPlayer {
        return FinAndroidMediaPlayer()
    }
}
