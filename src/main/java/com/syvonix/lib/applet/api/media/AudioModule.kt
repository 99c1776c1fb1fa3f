/*
 * Maps the playVoice, pauseVoice and stopVoice events onto an InnerAudioContextManager, using the
 * resolved local file path as each context id. currentSrc holds the path of the most recent play
 * request. Playing a new path destroys the previous context first, so only one context is kept.
 * Pause and stop act on currentSrc, and the activity's onPause also pauses it.
 */
package com.syvonix.lib.applet.api.media

import android.webkit.URLUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.ext.isEmpty
import org.json.JSONObject

class AudioModule(activity: FinAppHomeActivity) : BaseApi(activity) {

    companion object {
        const val API_PLAY_VOICE = "playVoice"
        const val API_PAUSE_VOICE = "pauseVoice"
        const val API_STOP_VOICE = "stopVoice"
    }

    private val appContext = activity.appContext
    /**
     * The manager is created only when an API call or onPause first touches it.
     */
    private val contextManager by lazy { InnerAudioContextManager(activity) }
    /**
     * This path is also the manager id for the context. It is null before the first play and after
     * stop.
     */
    private var currentSrc: String? = null

    override fun apis(): Array<String> =
        arrayOf(API_PLAY_VOICE, API_PAUSE_VOICE, API_STOP_VOICE)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Unknown events are ignored, and their callback is never invoked.
        when (event) {
            API_PLAY_VOICE -> startPlayback(param, callback)
            API_PAUSE_VOICE -> pausePlayback(callback)
            API_STOP_VOICE -> stopPlayback(callback)
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause is skipped when no playback has been started or after a stop.
        currentSrc?.let {
            contextManager.pause(it)
        }
    }

    private fun startPlayback(param: JSONObject, callback: ICallback) {
        // An empty param fails without a message, unlike the duration check below.
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        val filePath = resolveLocalPath(param.optString("filePath"))
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // optLong returns 0 when duration is absent or not numeric, so a missing duration fails
        // here. A valid value becomes the maxDuration for both create and play.
        val duration = param.optLong("duration")
        if (duration <= 0) {
            callback.fail("duration invalid")
            return
        }

        // A path that already has a context reuses it and replays it from startTime 0.
        val audioContext = contextManager.find(filePath)
        if (audioContext == null) {
            // The previous context is destroyed before a new one replaces it.
            currentSrc?.let {
                contextManager.destroy(it)
            }
            currentSrc = filePath
            // The context is created with autoPlay false; the play call below starts it.
            contextManager.create(
                id = filePath,
                src = filePath,
                startTime = 0.0,
                autoPlay = false,
                loop = false,
                playbackRate = 1.0f,
                volume = 1.0f,
                maxDuration = duration,
                callback = object : InnerAudioContext.Callback {
                    // Only the context is destroyed here. currentSrc keeps the path, so a later
                    // pause or stop still reaches the manager with that id.
                    override fun onEnd() {
                        contextManager.destroy(filePath)
                    }
                }
            )
            contextManager.play(
                id = filePath,
                src = filePath,
                autoPlay = true,
                forceAutoPlay = false,
                startTime = 0.0,
                loop = false,
                playbackRate = 1.0f,
                volume = 1.0f,
                maxDuration = duration
            )
            // Success is reported without waiting for any callback from the context.
            callback.onSuccess(null)
        } else {
            currentSrc = filePath
            // Unlike the new-context path, forceAutoPlay is true when an existing context is
            // replayed.
            audioContext.play(
                src = filePath,
                autoPlay = true,
                forceAutoPlay = true,
                startTime = 0.0,
                loop = false,
                playbackRate = 1.0f,
                volume = 1.0f,
                maxDuration = duration
            )
            callback.onSuccess(null)
        }
    }

    private fun pausePlayback(callback: ICallback) {
        val src = currentSrc
        // This check fails before any play and after stop.
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        contextManager.pause(src)
        callback.onSuccess(null)
    }

    private fun stopPlayback(callback: ICallback) {
        val src = currentSrc
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        contextManager.destroy(src)
        // Clearing the path makes later pause and stop calls fail until the next play.
        currentSrc = null
        callback.onSuccess(null)
    }

    private fun resolveLocalPath(srcPath: String?): String? {
        if (srcPath.isNullOrBlank()) {
            return null
        }
        return if (URLUtil.isNetworkUrl(srcPath)) {
            null
        } else if (srcPath.startsWith("finfile://")) {
            appContext.appConfig.getLocalFileAbsolutePath(context, srcPath)
        } else {
            null
        }
    }
}
