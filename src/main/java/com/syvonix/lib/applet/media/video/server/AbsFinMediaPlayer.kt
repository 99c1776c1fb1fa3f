/*
 * Declares the operations a playback engine offers, and PlayerClient drives an engine through them
 * alone; an engine reports back by calling the PlayerListener stored in playerListener.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.view.Surface
import android.view.SurfaceHolder

/**
 * A media player engine behind the applet's video component; it reports to [playerListener].
 */
abstract class AbsFinMediaPlayer {

    /** What an engine reports while it plays. */
    interface PlayerListener {
        /**
         * With Kotlin default arguments an engine can report onError(player) alone and the
         * listener receives what and extra as -1 and message as null; an override may not
         * redeclare these defaults.
         */
        fun onError(player: AbsFinMediaPlayer, what: Int = -1, extra: Int = -1, message: String? = null)
        fun onCompletion(player: AbsFinMediaPlayer)
        fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int)
        fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int)
        fun onPrepared(player: AbsFinMediaPlayer)
        fun onSeekComplete(player: AbsFinMediaPlayer)
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    /**
     * Set by PlayerClient when it is created and set to null in its release; as a single field it
     * lets one listener at a time receive an engine's reports.
     */
    var playerListener: PlayerListener? = null

    abstract fun setOptions()
    abstract fun setDataSource(context: Context, path: String?, headers: Map<String, String>?)
    abstract fun setDataSource(fd: AssetFileDescriptor?)
    abstract fun getBufferedPercentage(): Int
    abstract fun getCurrentPosition(): Int
    abstract fun getDuration(): Int
    abstract fun getTcpSpeed(): Long
    abstract fun getTag(): String
    abstract fun getSpeed(): Float
    abstract fun getVideoHeight(): Int
    abstract fun getVideoWidth(): Int
    abstract fun isLooping(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun pause()
    abstract fun prepare()
    abstract fun prepareAsync()
    abstract fun release()
    abstract fun reset()
    abstract fun seekTo(time: Long)
    abstract fun setAudioAttributes(attributes: AudioAttributes)
    abstract fun setAudioStreamType(streamType: Int)
    abstract fun setDisplay(holder: SurfaceHolder?)
    abstract fun setLooping(isLooping: Boolean)
    abstract fun setSpeed(speed: Float)
    abstract fun setSurface(surface: Surface?)
    abstract fun setVolume(v1: Float, v2: Float)
    abstract fun start()
    abstract fun stop()
}
