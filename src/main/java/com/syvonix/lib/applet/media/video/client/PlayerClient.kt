/*
 * Drives one AbsFinMediaPlayer through the numbered states and turns its callbacks into listener
 * calls: it registers itself as the engine's playerListener on creation, and each state change
 * goes through moveTo, which informs stateListener and starts or stops a 250 ms position ticker on
 * the main thread. As a SurfaceHolder.Callback it attaches and detaches the engine's display along
 * with the surface.
 */
package com.syvonix.lib.applet.media.video.client

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import com.syvonix.lib.applet.media.video.server.AbsFinMediaPlayer

/**
 * One video of a page (its [playerId]) played by an engine: it keeps the play state and passes
 * the engine's reports to the event listeners (state, buffering, error, seek, time update,
 * waiting); the engine draws on the surface of the video's view while it has one. States: 0 idle,
 * 1 preparing, 2 prepared, 3 metadata loaded, 4 playing, 5 paused, 6 stopped, 7 ended, -1 error.
 */
class PlayerClient(val playerId: String, private val player: AbsFinMediaPlayer) : AbsFinMediaPlayer.PlayerListener,
    SurfaceHolder.Callback {

    interface StateListener { fun onStateChanged(player: PlayerClient, state: Int) }
    interface BufferingListener { fun onBufferingUpdate(player: PlayerClient, percent: Int) }
    interface ErrorListener { fun onError(player: PlayerClient, what: Int, extra: Int, errMsg: String?) }
    interface SeekListener { fun onSeeked(player: PlayerClient) }
    interface TimeUpdateListener { fun onTimeUpdate(player: PlayerClient, position: Int, duration: Int) }
    interface WaitingListener { fun onWaiting(player: PlayerClient, what: Int, extra: Int) }

    var stateListener: StateListener? = null
    var bufferingListener: BufferingListener? = null
    var errorListener: ErrorListener? = null
    var seekListener: SeekListener? = null
    var timeUpdateListener: TimeUpdateListener? = null
    var waitingListener: WaitingListener? = null

    var state = 0
        private set
    private var playWhenPrepared = false
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            // Ends the chain if a tick was already queued when playback left state 4; while
            // playing it reposts itself, so ten seconds of play give about forty time updates.
            if (state != 4) return
            timeUpdateListener?.onTimeUpdate(this@PlayerClient, player.getCurrentPosition(), player.getDuration())
            handler.postDelayed(this, 250)
        }
    }

    val position: Int get() = player.getCurrentPosition()
    val duration: Int get() = player.getDuration()
    val width: Int get() = player.getVideoWidth()
    val height: Int get() = player.getVideoHeight()

    init {
        player.playerListener = this
    }

    private fun moveTo(newState: Int) {
        // Repeated moves to the same state are dropped, so listeners hear each change once and the
        // ticker is not posted twice.
        if (state == newState) return
        state = newState
        stateListener?.onStateChanged(this, newState)
        if (newState == 4) handler.post(ticker) else handler.removeCallbacks(ticker)
    }

    /** Loads [url]; with [autoplay] it plays once prepared. */
    fun open(context: Context, url: String, autoplay: Boolean) {
        playWhenPrepared = autoplay
        // The engine is reset and the state passes through 0 before the new source is set, so a
        // client already playing one url can open another.
        player.reset()
        moveTo(0)
        player.setDataSource(context, url, null)
        moveTo(1)
        player.prepareAsync()
    }

    fun play() {
        // From stopped the engine must be prepared again before start; playWhenPrepared makes
        // onPrepared call play once it is ready.
        if (state == 6) {
            playWhenPrepared = true
            moveTo(1)
            player.prepareAsync()
            return
        }
        // Idle, preparing and error (-1) are all below 2: play only records the wish here, and
        // onPrepared starts playback later.
        if (state < 2) {
            playWhenPrepared = true
            return
        }
        player.start()
        moveTo(4)
    }

    fun pause() {
        if (state != 4) return
        player.pause()
        moveTo(5)
    }

    fun stop() {
        player.stop()
        moveTo(6)
    }

    fun seek(positionMs: Long) = player.seekTo(positionMs)

    fun release() {
        handler.removeCallbacks(ticker)
        // The listener is cleared before the engine is released, so a callback the engine makes
        // from then on is not received by this client.
        player.playerListener = null
        player.release()
    }

    override fun onPrepared(player: AbsFinMediaPlayer) {
        // Both 2 and 3 are entered back to back, so stateListener sees prepared and then metadata
        // loaded on each prepare.
        moveTo(2)
        moveTo(3)
        if (playWhenPrepared) play()
    }

    override fun onCompletion(player: AbsFinMediaPlayer) = moveTo(7)

    override fun onError(player: AbsFinMediaPlayer, what: Int, extra: Int, message: String?) {
        moveTo(-1)
        errorListener?.onError(this, what, extra, message)
    }

    override fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) waitingListener?.onWaiting(this, what, extra)
    }

    override fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int) {
        bufferingListener?.onBufferingUpdate(this, percent)
    }

    override fun onSeekComplete(player: AbsFinMediaPlayer) {
        seekListener?.onSeeked(this)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun surfaceCreated(holder: SurfaceHolder) = player.setDisplay(holder)

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = player.setDisplay(null)
}
