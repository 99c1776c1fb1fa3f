package com.syvonix.lib.applet.api.media

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * One audio of an applet screen, played from a local file with the system's MediaPlayer: from
 * [startTime] (seconds), looped or not, at a volume and rate, and stopped after [maxDuration]
 * seconds where one is given. [callback] hears when it ends.
 */
class InnerAudioContext(
    private val activity: FinAppHomeActivity,
    val id: String,
    private var src: String,
    private var startTime: Double,
    private val obeyMuteSwitch: Boolean,
    autoPlay: Boolean,
    private var loop: Boolean,
    private var volume: Float,
    private var playbackRate: Float,
    private var maxDuration: Long?,
    private val callback: Callback?
) {

    interface Callback {
        fun onEnd()
    }

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val end = Runnable {
        release()
        callback?.onEnd()
    }

    init {
        if (autoPlay) play(src, false, true, startTime, loop, volume, playbackRate, maxDuration)
    }

    /** Whether the audio is playing now. */
    val isPlaying: Boolean
        get() = try { player?.isPlaying == true } catch (e: IllegalStateException) { false }

    /**
     * Plays [src] from [startTime]; a paused audio of the same source goes on where it stopped
     * unless [forceAutoPlay] asks for a fresh start. Without autoplay the audio is only made ready.
     */
    fun play(src: String, forceAutoPlay: Boolean, autoPlay: Boolean, startTime: Double, loop: Boolean,
             volume: Float, playbackRate: Float, maxDuration: Long?) {
        val fresh = forceAutoPlay || player == null || src != this.src
        this.src = src
        this.startTime = startTime
        this.loop = loop
        this.volume = volume
        this.playbackRate = playbackRate
        this.maxDuration = maxDuration
        if (fresh) {
            release()
            player = MediaPlayer().apply {
                try {
                    setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    setDataSource(src)
                    prepare()
                    seekTo((startTime * 1000).toInt())
                    setOnCompletionListener { if (!this@InnerAudioContext.loop) end.run() }
                } catch (e: Exception) {
                    this.release()
                    throw e
                }
            }
        }
        val p = player ?: return
        p.isLooping = loop
        p.setVolume(volume, volume)
        if (!autoPlay && !forceAutoPlay) return
        if (Build.VERSION.SDK_INT >= 23 && (playbackRate != 1f || !fresh)) p.playbackParams = p.playbackParams.setSpeed(playbackRate)
        p.start()
        handler.removeCallbacks(end)
        maxDuration?.takeIf { it > 0 }?.let { handler.postDelayed(end, it * 1000) }
    }

    fun pause() {
        handler.removeCallbacks(end)
        if (isPlaying) player?.pause()
    }

    /** Goes to [position] seconds. */
    fun seek(position: Double) {
        player?.seekTo((position * 1000).toInt())
    }

    /** Stops the audio and lets go of its player; a later play starts it afresh. */
    fun stop() {
        if (isPlaying) player?.stop()
        release()
    }

    fun release() {
        handler.removeCallbacks(end)
        player?.release()
        player = null
    }
}
