/*
 * Wraps one Android MediaPlayer behind the AbsFinMediaPlayer interface. Control calls are
 * forwarded to the platform player. Its callbacks are passed on to playerListener with this
 * wrapper as the source. Listeners are attached once at construction, and release detaches them
 * before stopping and freeing the player. Exceptions from data-source setup and state changes are
 * caught and sent to playerListener.onError instead of being thrown. The buffered percentage is
 * the only playback state kept outside the platform player.
 */
package com.syvonix.lib.applet.media.video.server.android

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.syvonix.lib.applet.media.video.server.AbsFinMediaPlayer

class FinAndroidMediaPlayer : AbsFinMediaPlayer(), MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Created with the wrapper and never recreated, so once release has run this instance cannot
     * be prepared or played again.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Last value from onBufferingUpdate. It stays 0 until the first callback, and reset does not
     * clear it.
     */
    private var bufferedPercent = 0

    companion object {
        private const val TAG = "FinAndroidMediaPlayer"
    }

    init {
        setOptions()
        // Passing this registers the wrapper for all seven MediaPlayer callbacks; release later
        // passes null to detach them.
        setListeners(this)
    }

    override fun setOptions() {
        // do nothing
    }

    private fun setListeners(finAndroidMediaPlayer: FinAndroidMediaPlayer?) {
        mediaPlayer.setOnBufferingUpdateListener(finAndroidMediaPlayer)
        mediaPlayer.setOnCompletionListener(finAndroidMediaPlayer)
        mediaPlayer.setOnErrorListener(finAndroidMediaPlayer)
        mediaPlayer.setOnInfoListener(finAndroidMediaPlayer)
        mediaPlayer.setOnPreparedListener(finAndroidMediaPlayer)
        mediaPlayer.setOnSeekCompleteListener(finAndroidMediaPlayer)
        mediaPlayer.setOnVideoSizeChangedListener(finAndroidMediaPlayer)
    }

    /**
     * Any failure, including one from parsing path, is caught and reported as onError with only
     * the exception message instead of propagating to the caller.
     */
    override fun setDataSource(context: Context, path: String?, headers: Map<String, String>?) {
        try {
            val uri = Uri.parse(path)
            mediaPlayer.setDataSource(context, uri, headers)
        } catch (e: Exception) {
            /*
             * 1.违法的参数异常(可能不是视频)
             * 2.文件路径为空
             * 3.文件不存在
             * 其他异常
             */
            val localizedMessage = e.localizedMessage
            playerListener?.onError(this, message = localizedMessage)
        }
    }

    override fun setDataSource(fd: AssetFileDescriptor?) {
        // A null descriptor reports a fixed message. Otherwise the start offset and length are
        // passed so only the asset's slice of the underlying file is read.
        fd?.let {
            try {
                mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            } catch (e: Exception) {
                /*
                 * 1.违法的参数异常(可能不是视频)
                 * 2.文件路径为空
                 * 3.文件不存在
                 * 其他异常
                 */
                val localizedMessage = e.localizedMessage
                playerListener?.onError(this, message = localizedMessage)
            }
        } ?: let {
            playerListener?.onError(this, message = "AssetFileDescriptor object is null")
        }
    }

    override fun getBufferedPercentage(): Int {
        return bufferedPercent
    }

    override fun getCurrentPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Int {
        return mediaPlayer.duration
    }

    /**
     * Always 0, because this player reports no network speed.
     */
    override fun getTcpSpeed(): Long {
        return 0
    }

    override fun getTag(): String {
        return "MediaPlayer"
    }

    /**
     * Returns 1 below API 23, where playbackParams does not exist. It also returns 1 when reading
     * the params throws, or when the speed reads 0. For example, a stored 1.5 returns 1.5, while 0
     * returns 1, so callers never get 0.
     */
    override fun getSpeed(): Float {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val speed = mediaPlayer.playbackParams.speed
                if (speed != 0F) {
                    return speed
                }
                return 1F
            } catch (e: Exception) {
                return 1F
            }
        } else {
            return 1F
        }
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer.videoWidth
    }

    override fun isLooping(): Boolean {
        return mediaPlayer.isLooping
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        this.bufferedPercent = percent
        playerListener?.onBufferingUpdate(this, percent)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playerListener?.onCompletion(this)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "onError(what=$what, extra=$extra)")
        playerListener?.onError(this, what, extra)
        return true
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        playerListener?.onInfo(this, what, extra)
        return true
    }

    /**
     * Sources without a video track never produce a rendering-start event. For those, a
     * MEDIA_INFO_VIDEO_RENDERING_START with extra 0 is sent right after onPrepared. This also
     * happens when the track query fails.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        playerListener?.onPrepared(this)
        if (!isVideo()) {
            playerListener?.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        }
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
        playerListener?.onSeekComplete(this)
    }

    /**
     * The reported width and height are ignored and re-read from the player. Any report with a
     * zero side, such as 1920x0, is dropped and not forwarded.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        if (videoWidth != 0 && videoHeight != 0) {
            playerListener?.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    override fun pause() {
        try {
            mediaPlayer.pause()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    override fun prepare() {
        try {
            mediaPlayer.prepare()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    override fun prepareAsync() {
        try {
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    /**
     * Listeners are detached first. stop on a player that was never prepared throws
     * IllegalStateException; that exception is caught and still reported through playerListener
     * before the native release.
     */
    override fun release() {
        setListeners(null)
        stop()
        mediaPlayer.release()
    }

    override fun reset() {
        mediaPlayer.reset()
    }

    /**
     * On API 26 and up, SEEK_CLOSEST lands on the nearest frame even if it is not a sync frame.
     * Older APIs take an Int, so time is narrowed with toInt.
     */
    override fun seekTo(time: Long) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer.seekTo(time.toInt())
            }
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    /**
     * Below Lollipop the attributes are silently ignored.
     */
    override fun setAudioAttributes(attributes: AudioAttributes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(attributes)
        }
    }

    override fun setAudioStreamType(streamType: Int) {
        mediaPlayer.setAudioStreamType(streamType)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        try {
            mediaPlayer.setDisplay(holder)
        } catch (e: Exception) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    override fun setLooping(isLooping: Boolean) {
        mediaPlayer.isLooping = isLooping
    }

    /**
     * Below API 23 the request is silently ignored. Failures here report what and extra as -1
     * together with the message, unlike the other error paths.
     */
    override fun setSpeed(speed: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val playbackParams = mediaPlayer.playbackParams
                mediaPlayer.playbackParams = playbackParams.setSpeed(speed)
            } catch (e: Exception) {
                val localizedMessage = e.localizedMessage
                playerListener?.onError(this, -1, -1, localizedMessage)
            }
        }
    }

    override fun setSurface(surface: Surface?) {
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    override fun setVolume(v1: Float, v2: Float) {
        mediaPlayer.setVolume(v1, v2)
    }

    override fun start() {
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    override fun stop() {
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, message = e.localizedMessage)
        }
    }

    // True when the current source has at least one video track
    private fun isVideo(): Boolean {
        // trackInfo throws when queried in the wrong state. Any exception is treated as having no
        // video, which makes onPrepared send the synthetic rendering-start event.
        try {
            return mediaPlayer.trackInfo.any { info ->
                info.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO
            }
        } catch (e: Exception) {
        }
        return false
    }
}
